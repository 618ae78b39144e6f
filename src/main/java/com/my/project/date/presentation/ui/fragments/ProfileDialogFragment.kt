/*
 * Shows a partner's profile in a title-less dialog as a vertical list of profile rows. The profile
 * has to be handed in through setProfile before the view exists. It is also stored as Gson JSON in
 * the saved state, so a recreated dialog can read it back in onCreate. setupUI builds a fresh
 * adapter and row list on view creation and again after each pull-to-refresh. A back action from
 * the list closes the dialog.
 */
package com.my.project.date.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.my.project.date.R
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.databinding.FragmentProfileBinding
import com.my.project.date.appComponent
import com.my.project.date.presentation.ui.fragments.profile.ProfileAdapterWrapper
import com.my.project.date.presentation.ui.fragments.profile.ProfileDelegateItems
import com.my.project.date.presentation.ui.fragments.profile.ProfileInteractionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileDialogFragment : DialogFragment() {
    lateinit var binding: FragmentProfileBinding
    /**
     * Runs on the main thread so launched code can touch views directly; cancelling it in
     * onDestroyView also ends a pending refresh delay.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private lateinit var adapterWrapper: ProfileAdapterWrapper
    /**
     * Must be set through setProfile before the view is created: setupUI reads it, and reading a
     * lateinit field before assignment throws. The saved state keeps it for a recreated fragment.
     */
    private lateinit var partnerProfile: Profile
    companion object {
        /**
         * Milliseconds the refresh spinner stays visible before the list is rebuilt.
         */
        private const val SWIPE_REFRESH_DELAY = 500L
        /**
         * Bundle key under which the profile is kept as a JSON string.
         */
        private const val KEY_PROFILE = "partnerProfile"
    }

    /**
     * Given to the adapter wrapper so a back press inside the list dismisses this dialog.
     */
    private val profileInteractionListener: ProfileInteractionListener =
        object : ProfileInteractionListener {
            override fun onBackPressed() {
                dismiss()
            }
        }

    fun setProfile(profile: Profile) {
        partnerProfile = profile
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, so injected members are ready for the rest of the
        // lifecycle.
        context.appComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only replaces the profile when saved state holds one; on a first start the value from
        // setProfile is kept.
        savedInstanceState?.getString(KEY_PROFILE)?.let { partnerProfile = Gson().fromJson(it, Profile::class.java) }
        // STYLE_NO_TITLE removes the dialog's title bar.
        setStyle(STYLE_NO_TITLE, R.style.Base_Theme_TinderCopy)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Needs partnerProfile to be set, just like setupUI does.
        outState.putString(KEY_PROFILE, Gson().toJson(partnerProfile))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()


        // Shows the spinner, waits 500 ms, then rebuilds the whole list and hides the spinner
        // again.
        binding.swipeRefresh.setOnRefreshListener {
            uiScope.launch {
                binding.swipeRefresh.isRefreshing = true
                delay(SWIPE_REFRESH_DELAY)
                setupUI()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    internal fun setupUI() {
        // Animates the change of the recycler's contents once the new list is laid out.
        TransitionManager.beginDelayedTransition(binding.recyclerView, AutoTransition())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // A new wrapper on each call, so a refresh drops the old adapter and its rows entirely.
        adapterWrapper = ProfileAdapterWrapper(profileInteractionListener, showTabButtons = true)
        binding.recyclerView.adapter = adapterWrapper.getAdapter()
        // The order of this list is the order of the rows on screen, with the toolbar first and
        // the passions last.
        adapterWrapper.update(
            listOf(
                ProfileDelegateItems.ProfileTitleToolbar,
                ProfileDelegateItems.ProfileTitleMain(partnerProfile),
                ProfileDelegateItems.ProfileTitleGender(partnerProfile.gender),
                ProfileDelegateItems.ProfileTitleLookingFor(partnerProfile),
                ProfileDelegateItems.ProfileTitleDescription(
                    partnerProfile.description ?: ""
                ),
                ProfileDelegateItems.ProfileTitlePassions(
                    partnerProfile.interests
                )
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uiScope.cancel()
    }
}
