/*
 * The arguments give the partner's id, name, photo URL and gender, and say whether to show the end
 * dialog. ChatsViewModel is started with that id, and its messages, partner, isRefreshing and
 * errors flows drive the views while the view is started. Auto-refresh runs from onStart to
 * onStop, and the open-chat id in PrefsHelper is set from onResume to onPause. An ended chat hides
 * the input, leaves out the leave menu and shows a dialog that can't be cancelled. At most one
 * dialog is tracked in openDialog, and it is dismissed with the view.
 */
package com.my.project.date.presentation.ui.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.my.project.date.R
import com.my.project.date.appComponent
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.databinding.DialogChatEndedBinding
import com.my.project.date.databinding.DialogLeaveChatBinding
import com.my.project.date.databinding.FragmentChatsBinding
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.ui.adapters.MessagesAdapter
import com.my.project.date.presentation.ui.adapters.loadProfilePhoto
import com.my.project.date.presentation.util.convertLongToStringDate
import com.my.project.date.presentation.util.hideKeyboard
import com.my.project.date.presentation.viewmodels.ChatsViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One chat, opened with the arguments of DialogsFragmentDirections.
 */
class ChatsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var prefsHelper: PrefsHelper

    private lateinit var binding: FragmentChatsBinding
    private lateinit var viewModel: ChatsViewModel
    /**
     * Created with the fragment, so the same adapter is attached again when the view is recreated
     * from the back stack.
     */
    private val messagesAdapter = MessagesAdapter()

    /**
     * Zero until onViewCreated reads the arguments; a missing key also reads as 0.
     */
    private var pairUserId = 0L
    /**
     * Set in onViewCreated before setupToolbar reads it, and replaced by showPartner once the
     * profile loads.
     */
    private lateinit var partnerName: String
    /**
     * Null means no photo, and an empty argument is turned into null.
     */
    private var partnerPhotoUrl: String? = null
    private lateinit var partnerGender: String
    /**
     * Decided once per view in onViewCreated. When true, the input area is hidden, the leave menu
     * is left out and sendMessage does nothing.
     */
    private var isEnded = false
    /**
     * Holds the last dialog built by createDialog. It is dismissed when a new dialog is built or
     * the view is destroyed.
     */
    private var openDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach sets the fields before onCreate and onViewCreated use them.
        context.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        pairUserId = args.getLong("pairUserId")
        partnerName = args.getString("name").orEmpty()
        partnerPhotoUrl = args.getString("photoUrl")?.takeIf { it.isNotEmpty() }
        partnerGender = args.getString("gender").orEmpty()

        viewModel = ViewModelProvider(this, viewModelFactory)[ChatsViewModel::class.java]
        viewModel.start(pairUserId)
        // isEnded is set before the setup calls because setupToolbar returns early on it.
        isEnded = args.getBoolean("showEndDialog") || viewModel.isChatEnded()

        setupToolbar()
        setupMessages()
        setupInput()

        binding.bottomArea.isVisible = !isEnded
        if (isEnded) showChatEndedDialog()

        // Collectors start last, after the adapter is attached and the toolbar is set up.
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        viewModel.startAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // No notification for this partner while the chat is on screen.
        prefsHelper.currentChatProfileId = pairUserId
        viewModel.markAsRead()
    }

    override fun onPause() {
        super.onPause()
        // Cleared only while it still holds this partner's id, so an id set for another chat is
        // left alone.
        if (prefsHelper.currentChatProfileId == pairUserId) prefsHelper.currentChatProfileId = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopAutoRefresh()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so no dialog outlives the view whose bindings its
        // buttons use.
        openDialog?.dismiss()
        openDialog = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        with(binding.toolbarChats) {
            toolbarUsername.text = partnerName
            btnChatsToolbarBack.setOnClickListener { findNavController().navigateUp() }
            // The with-messages toolbar and the no-messages toolbar each have a back button, and
            // both navigate up.
            btnChatsToolbarNoMessagesBack.setOnClickListener { findNavController().navigateUp() }
            frameUserPhoto.setOnClickListener { showPartnerProfile() }
            userPhoto.setOnClickListener { showPartnerProfile() }
            toolbarUsername.setOnClickListener { showPartnerProfile() }
        }
        showPartnerPhoto()
        binding.framePartnerAvatar.setOnClickListener { showPartnerProfile() }
        binding.ivPartnerAvatarNoMessages.setOnClickListener { showPartnerProfile() }

        // An ended chat gets no leave action at all.
        if (isEnded) return
        binding.toolbar.menu.add(Menu.NONE, MENU_LEAVE_CHAT, Menu.NONE, "Leave chat")
            .setIcon(R.drawable.ic_delete_chat)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == MENU_LEAVE_CHAT) {
                showLeaveChatDialog()
                true
            } else {
                false
            }
        }
    }

    private fun setupMessages() {
        binding.recyclerViewChatsMessages.adapter = messagesAdapter
        // The spinner is not stopped here; isRefreshing from the view model sets it.
        binding.swipeRefreshLayoutMessageLoader.setOnRefreshListener { viewModel.refresh() }
    }

    private fun setupInput() {
        // There is no image sending in this chat.
        binding.imageButtonChatsGallery.isVisible = false
        binding.imageButtonChatsSend.setOnClickListener { sendMessage() }
        // The keyboard's send key does the same as the button. Any other action falls through to
        // default handling.
        binding.editTextChatsYourMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                true
            } else {
                false
            }
        }
    }

    private fun sendMessage() {
        if (isEnded) return
        val text = binding.editTextChatsYourMessage.text.toString()
        // The field is cleared only when sendMessage returns true, so text the view model refuses
        // stays there for another try.
        if (viewModel.sendMessage(text)) {
            binding.editTextChatsYourMessage.setText("")
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child coroutine, so one suspended collect doesn't block the
            // others. All four are tied to the view's lifecycle rather than the fragment's: they
            // are cancelled on stop and relaunched on start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.messages.collect { showMessages(it) } }
                // A null partner is skipped, so the toolbar keeps the argument values until the
                // profile loads.
                launch { viewModel.partner.collect { it?.let(::showPartner) } }
                launch {
                    viewModel.isRefreshing.collect { binding.swipeRefreshLayoutMessageLoader.isRefreshing = it }
                }
                launch {
                    viewModel.errors.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    private fun showMessages(messages: List<MessageDataClass>?) {
        // Null: Room has not answered yet, so neither variant is chosen.
        val hasMessages = messages == null || messages.isNotEmpty()
        binding.toolbarChats.toolbarChatsHasMessages.isVisible = hasMessages
        binding.toolbarChats.toolbarChatsNoMessages.isVisible = !hasMessages
        binding.swipeRefreshLayoutMessageLoader.isVisible = hasMessages
        binding.layoutChatsNoMessages.isVisible = !hasMessages
        if (messages == null) return

        // Scrolling waits until the diff is committed, so the last position exists. An empty list
        // has no position to scroll to.
        messagesAdapter.submitList(messages) {
            if (messages.isNotEmpty()) binding.recyclerViewChatsMessages.scrollToPosition(messages.lastIndex)
        }
        // Marks read only while resumed. Unread messages that arrive earlier are covered by
        // markAsRead in onResume.
        if (messages.any { it.typeIncome && !it.isRead } &&
            viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            viewModel.markAsRead()
        }
    }

    private fun showPartner(profile: Profile) {
        partnerName = profile.name
        partnerGender = profile.gender
        // Falls back to the argument's URL when the loaded profile has no photos.
        partnerPhotoUrl = profile.photos.firstOrNull()?.original_url ?: partnerPhotoUrl
        with(binding.toolbarChats) {
            toolbarUsername.text = profile.name
            toolbarUserStatus.text = statusOf(profile)
        }
        showPartnerPhoto()
    }

    private fun showPartnerPhoto() {
        binding.toolbarChats.userPhoto.loadProfilePhoto(partnerPhotoUrl, partnerGender)
        binding.ivPartnerAvatarNoMessages.loadProfilePhoto(partnerPhotoUrl, partnerGender)
    }

    /**
     * Bots are always online; people are online when seen in the last minutes.
     */
    private fun statusOf(profile: Profile): String {
        // last_online is compared in seconds. Example: seen 300 s ago gives 300 < 600, so Online.
        // Seen 900 s ago gives Last seen with its day and time. A last_online of 0 is far outside
        // the window and not above 0, so the status is empty.
        val nowSeconds = System.currentTimeMillis() / 1000
        return when {
            viewModel.isBotChat() || nowSeconds - profile.last_online < ONLINE_WINDOW_SECONDS -> "Online"
            profile.last_online > 0 -> "Last seen " + convertLongToStringDate(profile.last_online, "dd.MM HH:mm")
            else -> ""
        }
    }

    private fun showPartnerProfile() {
        val profile = viewModel.partner.value
        if (profile == null) {
            Toast.makeText(requireContext(), "The profile is still loading", Toast.LENGTH_SHORT).show()
            return
        }
        // A dialog already under this tag means a repeated tap, so no second one is opened.
        if (childFragmentManager.findFragmentByTag(PROFILE_DIALOG_TAG) != null) return
        analyticsManager.logEvent("partner_profile_opened", mapOf("partner_id" to profile.user_id))
        ProfileDialogFragment().apply { setProfile(profile) }
            .show(childFragmentManager, PROFILE_DIALOG_TAG)
    }

    private fun showLeaveChatDialog() {
        binding.editTextChatsYourMessage.hideKeyboard()
        val dialogBinding = DialogLeaveChatBinding.inflate(layoutInflater)
        val dialog = createDialog(dialogBinding.root, cancelable = true)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnConfirm.setOnClickListener {
            // Disabled on the first tap, so a second tap can't call leaveChat again while it runs.
            dialogBinding.btnConfirm.isEnabled = false
            viewModel.leaveChat {
                dialog.dismiss()
                // The callback can come after the fragment is detached, so openLikeTab runs only
                // while the fragment is still added.
                if (isAdded) openLikeTab()
            }
        }
        dialog.show()
    }

    /**
     * The chat can't go on; the only way out is the search for a new match.
     */
    private fun showChatEndedDialog() {
        val dialogBinding = DialogChatEndedBinding.inflate(layoutInflater)
        // Not cancelable, so Back or a tap outside can't close it without going to search.
        val dialog = createDialog(dialogBinding.root, cancelable = false)
        dialogBinding.btnGoToSearch.setOnClickListener {
            dialog.dismiss()
            openLikeTab()
        }
        dialog.show()
    }

    private fun createDialog(view: View, cancelable: Boolean): AlertDialog {
        // Any dialog still open is dismissed first, so this method never leaves two of its dialogs
        // on screen.
        openDialog?.dismiss()
        return MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setCancelable(cancelable)
            .create()
            .also {
                // The layouts draw their own rounded background.
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                openDialog = it
            }
    }

    private companion object {
        const val MENU_LEAVE_CHAT = 1
        const val PROFILE_DIALOG_TAG = "partner_profile"
        /**
         * 10 * 60 = 600 seconds, the window statusOf treats as online.
         */
        const val ONLINE_WINDOW_SECONDS = 10 * 60
    }
}
