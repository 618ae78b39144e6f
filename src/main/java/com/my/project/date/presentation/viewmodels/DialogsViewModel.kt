/*
 * Builds the dialogs list in two stages. pairProfiles joins the stored pairs with the stored
 * profiles, then switches to one message flow per pair to work out isRead. uiState sorts that list
 * into dialogs with messages and new pairs. The refresh started in init pulls pairs and profiles
 * from the server, and their Room writes drive the same flows again, so the list updates without
 * uiState being set by hand. isRefreshing blocks overlapping refreshes, and refreshFailed holds
 * the outcome of the last one.
 */
package com.my.project.date.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.repositories.ChatsRepository
import com.my.project.date.data.repositories.DialogsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My pairs from Room joined with their profiles and unread state, refreshed from the server.
 */
class DialogsViewModel @Inject constructor(
    private val dialogsRepository: DialogsRepository,
    private val chatsRepository: ChatsRepository,
) : ViewModel() {

    /**
     * Loading appears only as the initial value of uiState.
     */
    sealed class DialogsUIState {
        data object Loading : DialogsUIState()
        data object NoPairs : DialogsUIState()
        data class OnePair(val pair: PairProfile) : DialogsUIState()
        data class ManyPairs(val pairs: List<PairProfile>) : DialogsUIState()
        /** Chats with messages, newest first, and the new pairs nobody has written to yet. */
        data class HasMessages(val dialogs: List<PairProfile>, val newPairs: List<PairProfile>) : DialogsUIState()
    }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _refreshFailed = MutableStateFlow(false)
    val refreshFailed: StateFlow<Boolean> = _refreshFailed.asStateFlow()

    /**
     * flatMapLatest cancels the per-chat message flows of the previous list whenever the pair list
     * changes; hasNewMessagesFrom is checked again only when that chat's messages emit.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val pairProfiles: Flow<List<PairProfile>> = combine(
        dialogsRepository.getMyProfilePairs(),
        dialogsRepository.getPairProfilesFlow()
    ) { pairs, profiles ->
        val profilesById = profiles.associateBy { it.user_id }
        // A pair whose profile is not stored yet waits for the refresh that fetches it.
        pairs.mapNotNull { pair ->
            profilesById[pair.pair_user_id]?.let { profile ->
                PairProfile(
                    profile = profile,
                    lastMessage = pair.last_message.orEmpty(),
                    lastMessageDate = pair.last_message_date ?: 0L,
                    isRead = true,
                    lastMessageImageUrl = pair.last_message_image_url.orEmpty()
                )
            }
        }
    }.flatMapLatest { list ->
        if (list.isEmpty()) {
            // combine over an empty list of flows emits nothing, so the empty list is sent
            // directly; otherwise uiState would stay Loading instead of NoPairs.
            flowOf(list)
        } else {
            // A chat is unread while one of the partner's messages is unread, or a new one waits on the server.
            combine(list.map { item ->
                chatsRepository.getMessagesWith(item.profile.user_id).map { messages ->
                    item.copy(isRead = messages.none { it.typeIncome && !it.isRead } &&
                        !chatsRepository.hasNewMessagesFrom(item.profile.user_id))
                }
            }) { it.toList() }
        }
    }

    /**
     * Example: three pairs, two with messages dated 5 and 9 and one without, give HasMessages([9,
     * 5], [third]); with no text or image anywhere, one pair gives OnePair and two or more give
     * ManyPairs. Upstream collection stops STOP_TIMEOUT_MS after the last subscriber leaves, so a
     * short configuration change does not restart the Room queries.
     */
    val uiState: StateFlow<DialogsUIState> = pairProfiles.map { list ->
        val dialogs = list
            .filter { it.lastMessage.isNotEmpty() || it.lastMessageImageUrl.isNotEmpty() }
            .sortedByDescending { it.lastMessageDate }
        // New pairs keep the order in which Room returned them.
        val newPairs = list.filter { it !in dialogs }
        when {
            list.isEmpty() -> DialogsUIState.NoPairs
            dialogs.isNotEmpty() -> DialogsUIState.HasMessages(dialogs, newPairs)
            newPairs.size == 1 -> DialogsUIState.OnePair(newPairs.first())
            else -> DialogsUIState.ManyPairs(newPairs)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT_MS), DialogsUIState.Loading)

    init {
        // Called at construction, so the server sync starts even before the screen collects
        // anything.
        refresh()
    }

    /**
     * Pairs and their profiles from the server, then the bots' unread messages.
     */
    fun refresh() {
        if (_isRefreshing.value) return
        _isRefreshing.value = true
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                try {
                    // The bot check runs only after refreshPairs returns, and its result does not
                    // count: ok is refreshPairs' answer alone.
                    val refreshed = dialogsRepository.refreshPairs(chatsRepository::markUnread)
                    chatsRepository.checkForUnreadBotMessages()
                    refreshed
                } catch (e: Exception) {
                    Log.e("TAG", "Dialogs refresh failed: ${e.message}")
                    false
                }
            }
            // An exception counts as a failure; refreshFailed stays true until a later refresh
            // succeeds.
            _refreshFailed.value = !ok
            _isRefreshing.value = false
        }
    }

    private companion object {
        /**
         * 5,000 ms grace period for WhileSubscribed.
         */
        const val STOP_TIMEOUT_MS = 5_000L
    }
}
