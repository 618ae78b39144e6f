/*
 * Shows a match dialog for one paired user, with the user's picture, a title whose name part can
 * be tapped, and buttons to open a chat or close the dialog. The profile given to setProfile lives
 * in four nullable fields, which onSaveInstanceState writes and onCreate reads back under the same
 * keys. onViewCreated then styles the window, builds the title, wires the buttons and loads the
 * picture. Both the message button and a tap on the name run navigateToChat, which switches the
 * bottom navigation tab, navigates with DialogsFragmentDirections and dismisses the dialog.
 */
package com.my.project.date.presentation.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.my.project.date.R
import com.my.project.date.databinding.FragmentMatchDialogBinding
import com.my.project.date.presentation.util.setDefaultPicture

class MatchDialogFragment : DialogFragment() {

    private var pairUserId: Long? = null
    private var namePairUser: String? = null
    private var photoPairUser: String? = null
    private var genderPairUser: String? = null

    private lateinit var binding: FragmentMatchDialogBinding

    /**
     * Must be called before the dialog is shown. The values are kept in the saved state, so a
     * fragment the system recreates has them back.
     */
    fun setProfile(pairUserId: Long, name: String, photoUrl: String?, gender: String) {
        this.pairUserId = pairUserId
        namePairUser = name
        photoPairUser = photoUrl
        genderPairUser = gender
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, so the values from setProfile are kept; on
        // recreation the stored values replace them.
        savedInstanceState?.run {
            pairUserId = getLong("pairUserId")
            namePairUser = getString("name")
            photoPairUser = getString("photoUrl")
            genderPairUser = getString("gender")
        }
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Base_Theme_TinderCopy_MatchDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putLong needs a non-null value, so the id is only written once setProfile has supplied
        // it.
        pairUserId?.let { outState.putLong("pairUserId", it) }
        outState.putString("name", namePairUser)
        outState.putString("photoUrl", photoPairUser)
        outState.putString("gender", genderPairUser)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = FragmentMatchDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWindowStyle()
        setLinkifyText()
        setListeners()

        // An empty URL counts as missing too, so both a null and an empty URL fall back to the
        // picture chosen from the gender.
        if (photoPairUser.isNullOrEmpty()) {
            setDefaultPicture(requireContext(), genderPairUser.toString(), binding.imageMatch)
        } else {
            Glide
                .with(requireContext())
                .load(photoPairUser)
                .into(binding.imageMatch)
        }
    }

    private fun setWindowStyle() {
        dialog?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.primaryContainer)

        dialog?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.primaryContainer)
    }

    private fun setListeners() {
        binding.btnMatchSendMessage.setOnClickListener {
            navigateToChat()
        }
        binding.btnMatchBack.setOnClickListener {
            dismiss()
        }
        binding.btnToolbarMatchBack.setOnClickListener {
            dismiss()
        }
    }

    private fun navigateToChat() {
        // The action below is resolved from the destination reached here, so this navigation must
        // happen first; it goes through the chats tab, so the search tab keeps its own back stack.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_chats

        val action = DialogsFragmentDirections.actionDialogsFragmentToChatsFragment(
            pairUserId = pairUserId!!,
            name = namePairUser.toString(),
            photoUrl = photoPairUser,
            gender = genderPairUser.toString()
        )
        findNavController().navigate(action)
        dismiss()
    }

    private fun setLinkifyText() {
        val title = getString(R.string.link_with) + " " + namePairUser

        val clickableString: String = namePairUser.toString()
        // indexOf returns the first match. With a 10-character prefix that does not contain the
        // name Anna, the title is 15 characters and the span covers indices 11 up to 15.
        val startIndexOfClickable: Int = title.indexOf(clickableString)
        val spannableString = SpannableString(title)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                navigateToChat()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super sets the link colour and an underline, and only the underline is turned
                // off here, so the name keeps the colour set below.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickableSpan,
            startIndexOfClickable,
            startIndexOfClickable + clickableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvMatchTitle.text = spannableString
        // LinkMovementMethod delivers taps to the ClickableSpan, and the transparent highlight
        // hides the selection flash on tap.
        binding.tvMatchTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMatchTitle.setLinkTextColor(resources.getColor(R.color.white))
        binding.tvMatchTitle.highlightColor =
            ContextCompat.getColor(requireContext(), R.color.transparent)
    }
}
