/*
 * Drives the match-search screen from LikeViewModel's uiState, showing one of six layouts or a
 * progress bar at a time. onViewCreated restores the intro step, wires the buttons and asks the
 * view model to check for a running chat before collecting states while started. Ready chooses
 * between the two intro steps and the start layout using the saved intro flag and the onboarding
 * flag in PrefsHelper. Match opens a dialog once and reports it shown, and HasChat offers the
 * running chat.
 */
package com.my.project.date.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.my.project.date.R
import com.my.project.date.appComponent
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.databinding.FragmentLikeBinding
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.viewmodels.LikeViewModel
import com.my.project.date.presentation.viewmodels.LikeViewModel.LikeUIState
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Finding a match: two intro steps on the first visit, then start, the search animation and the
 * match dialog. A running chat can be continued or given up for a new one.
 */
class LikeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var prefsHelper: PrefsHelper

    private lateinit var binding: FragmentLikeBinding
    private lateinit var viewModel: LikeViewModel
    /**
     * Holds only the in-screen intro step and is saved in the instance bundle, while finished
     * onboarding is stored in PrefsHelper.
     */
    private var isIntroStep2 = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLikeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[LikeViewModel::class.java]
        // Restored before the first render, so a recreated screen comes back at step 2 rather than
        // step 1.
        isIntroStep2 = savedInstanceState?.getBoolean(KEY_INTRO_STEP_2) ?: false
        setListeners()
        // Runs on every view creation, including a return to this tab.
        viewModel.checkRunningChat()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_INTRO_STEP_2, isIntroStep2)
    }

    private fun setListeners() {
        binding.btnSearchContinueStep1.setOnClickListener {
            isIntroStep2 = true
            showLayout(binding.layoutSearchInitialStep2)
        }
        binding.btnSearchContinueStep2.setOnClickListener {
            // Once this is set, showReady goes straight to the start layout on every later visit
            // and no longer reads isIntroStep2.
            prefsHelper.isOnboardingCompleted = true
            showLayout(binding.layoutSearchStart)
        }
        binding.btnSearchStart.setOnClickListener { viewModel.startSearch() }
        binding.btnSearchStartNewChat.setOnClickListener { viewModel.startNewChat() }
        // Somebody new may have joined since: a tap on the empty state searches again.
        binding.emptyCl.setOnClickListener { viewModel.startSearch() }
    }

    private fun render(state: LikeUIState) {
        // Stopped for every state but Searching, including Match, which keeps the animation layout
        // visible but still.
        if (state !is LikeUIState.Searching) binding.lottieSearchAnimation.cancelAnimation()
        when (state) {
            LikeUIState.Loading -> showLayout(null)
            LikeUIState.Ready -> showReady()
            LikeUIState.Searching -> {
                showLayout(binding.layoutSearchAnimation)
                binding.lottieSearchAnimation.playAnimation()
            }
            is LikeUIState.Match -> {
                showLayout(binding.layoutSearchAnimation)
                showMatchDialog(state.profile)
            }
            is LikeUIState.HasChat -> {
                showLayout(binding.layoutSearchInitialHasChat)
                // The listener is replaced on each HasChat render, so it opens the profile from
                // the latest state.
                binding.btnSearchContinueChat.setOnClickListener { openChat(state.profile) }
            }
            LikeUIState.Empty -> showLayout(binding.emptyCl)
        }
    }

    private fun showReady() {
        when {
            prefsHelper.isOnboardingCompleted -> showLayout(binding.layoutSearchStart)
            isIntroStep2 -> showLayout(binding.layoutSearchInitialStep2)
            else -> showLayout(binding.layoutSearchInitialStep1)
        }
    }

    /**
     * Shows one of the screen's states; null leaves only the progress bar.
     */
    private fun showLayout(visible: View?) {
        // Example: showLayout(binding.emptyCl) leaves only emptyCl visible and hides the progress
        // bar, while showLayout(null) hides all six and shows it. A new state layout has to be
        // added to this list, or it is never hidden.
        listOf(
            binding.layoutSearchInitialStep1,
            binding.layoutSearchInitialStep2,
            binding.layoutSearchStart,
            binding.layoutSearchAnimation,
            binding.layoutSearchInitialHasChat,
            binding.emptyCl
        ).forEach { it.isVisible = it == visible }
        binding.progressBar.isVisible = visible == null
    }

    private fun showMatchDialog(profile: Profile) {
        // The tag check stops a repeated Match state, or a dialog restored by the child fragment
        // manager, from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag(MATCH_DIALOG_TAG) == null) {
            MatchDialogFragment().apply {
                setProfile(profile.user_id, profile.name, profile.photos.firstOrNull()?.original_url, profile.gender)
            }.show(childFragmentManager, MATCH_DIALOG_TAG)
        }
        // Reported whether or not a new dialog was shown.
        viewModel.onMatchShown()
    }

    private fun openChat(profile: Profile) {
        // Through the chats tab, so the search tab keeps its own back stack.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_chats
        findNavController().navigate(
            DialogsFragmentDirections.actionDialogsFragmentToChatsFragment(
                pairUserId = profile.user_id,
                name = profile.name,
                photoUrl = profile.photos.firstOrNull()?.original_url,
                gender = profile.gender
            )
        )
    }

    private companion object {
        const val MATCH_DIALOG_TAG = "match_dialog"
        const val KEY_INTRO_STEP_2 = "intro_step_2"
    }
}
