/*
 * Shows the user's pairs from DialogsViewModel and turns a tap on any pair into navigation to the
 * chat screen. onAttach injects the factory, and onViewCreated gets the view model, wires the two
 * lists and the refresh gesture, then collects three flows while the view is at least started.
 * Each uiState value goes through render, which shows exactly one of four layouts and feeds both
 * adapters; isRefreshing drives the pull-to-refresh spinner and refreshFailed raises a toast.
 * Every path to a chat ends in openChat, which passes the pair's id, name, first photo and gender
 * as navigation arguments.
 */
package com.my.project.date.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.my.project.date.R
import com.my.project.date.appComponent
import com.my.project.date.databinding.FragmentDialogsBinding
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.ui.adapters.DialogsAdapter
import com.my.project.date.presentation.ui.adapters.PairPhotosAdapter
import com.my.project.date.presentation.ui.adapters.loadProfilePhoto
import com.my.project.date.presentation.viewmodels.DialogsViewModel
import com.my.project.date.presentation.viewmodels.DialogsViewModel.DialogsUIState
import com.my.project.date.presentation.viewmodels.PairProfile
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * My pairs: none, one, several new ones, or the list of chats with messages. A tap opens the
 * chat.
 */
class DialogsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: FragmentDialogsBinding
    private lateinit var viewModel: DialogsViewModel
    /**
     * The adapters are fields of the fragment, so they outlive a rebuilt view and are attached to
     * the new RecyclerViews in onViewCreated.
     */
    private val dialogsAdapter = DialogsAdapter { openChat(it) }
    private val pairPhotosAdapter = PairPhotosAdapter { openChat(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen before onViewCreated reads viewModelFactory; otherwise that
        // lateinit access throws.
        context.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not its view, so the view model and its state survive a view
        // rebuild.
        viewModel = ViewModelProvider(this, viewModelFactory)[DialogsViewModel::class.java]

        binding.layoutDialogsHasMessages.recyclerViewDialogs.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dialogsAdapter
        }
        binding.recyclerViewDialogsUsersPhoto.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = pairPhotosAdapter
        }
        binding.layoutViewDialogsNoPairs.goToSwipeButton.setOnClickListener { openLikeTab() }
        binding.swipeRefreshLayoutDialogsLoader.setOnRefreshListener { viewModel.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and relaunched
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch {
                    viewModel.isRefreshing.collect { binding.swipeRefreshLayoutDialogsLoader.isRefreshing = it }
                }
                launch {
                    viewModel.refreshFailed.collect { failed ->
                        if (failed) Toast.makeText(requireContext(), "Could not refresh. Pull to try again.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun render(state: DialogsUIState) {
        // Loading matches none of the four checks, so all four layouts are hidden while loading.
        binding.layoutViewDialogsNoPairs.root.isVisible = state is DialogsUIState.NoPairs
        binding.layoutViewDialogsOnePair.root.isVisible = state is DialogsUIState.OnePair
        binding.layoutViewDialogsManyPairs.root.isVisible = state is DialogsUIState.ManyPairs
        binding.layoutDialogsHasMessages.root.isVisible = state is DialogsUIState.HasMessages

        // Example: ManyPairs with three pairs gives a three-photo row; OnePair, NoPairs and
        // Loading give an empty list, which hides the row and shows the placeholder image instead,
        // as does HasMessages with no new pairs.
        val newPairs = when (state) {
            is DialogsUIState.HasMessages -> state.newPairs
            is DialogsUIState.ManyPairs -> state.pairs
            else -> emptyList()
        }
        // The row of new pairs belongs to the chats list, and to several new pairs: a tap picks one.
        binding.topArea.isVisible = state is DialogsUIState.HasMessages || state is DialogsUIState.ManyPairs
        binding.recyclerViewDialogsUsersPhoto.isVisible = newPairs.isNotEmpty()
        binding.imageNoPairsUsers.isVisible = newPairs.isEmpty()
        pairPhotosAdapter.submitList(newPairs)

        when (state) {
            is DialogsUIState.OnePair -> with(binding.layoutViewDialogsOnePair) {
                imageOnePair.loadProfilePhoto(state.pair.profile.photos.firstOrNull()?.original_url, state.pair.profile.gender)
                // Listeners are set again on every render, so they always open the pair from the
                // latest state.
                frameOnePair.setOnClickListener { openChat(state.pair) }
                imageOnePair.setOnClickListener { openChat(state.pair) }
            }
            is DialogsUIState.ManyPairs -> with(binding.layoutViewDialogsManyPairs) {
                // A pair without photos shows its gender's default picture.
                val pictures = state.pairs.take(3).map {
                    it.profile.photos.firstOrNull()?.original_url ?: it.profile.gender.lowercase()
                }
                // Missing slots are passed as null, so two pairs give (first, second, null).
                customImages.setImages(pictures.getOrNull(0), pictures.getOrNull(1), pictures.getOrNull(2))
                // first() throws on an empty list, so a ManyPairs state is expected to carry at
                // least one pair.
                customImages.setOnClickListener { openChat(state.pairs.first()) }
            }
            is DialogsUIState.HasMessages -> {
                binding.layoutDialogsHasMessages.tvChatsCount.text =
                    getString(R.string.chats_count, state.dialogs.size)
                dialogsAdapter.submitList(state.dialogs)
            }
            // These cases need no data, since their visibility is already set above; naming them
            // keeps the when exhaustive.
            DialogsUIState.NoPairs, DialogsUIState.Loading -> Unit
        }
    }

    private fun openChat(pair: PairProfile) {
        // photoUrl is null when the pair has no photos.
        findNavController().navigate(
            DialogsFragmentDirections.actionDialogsFragmentToChatsFragment(
                pairUserId = pair.profile.user_id,
                name = pair.profile.name,
                photoUrl = pair.profile.photos.firstOrNull()?.original_url,
                gender = pair.profile.gender
            )
        )
    }
}
