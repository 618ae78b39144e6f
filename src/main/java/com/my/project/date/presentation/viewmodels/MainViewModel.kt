/*
 * Runs the main screen's background upkeep off the main thread. updateLocation sends coordinates
 * to the profile repository in a coroutine of its own. refresh runs one fixed sequence: liked bots
 * are saved as pairs in the dialogs store, then the chats repository checks unread bot messages
 * and handles pending bot replies. refreshJob is the only shared state and keeps refreshes from
 * overlapping. Both paths log and swallow their failures, so callers never see an error.
 */
package com.my.project.date.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.repositories.ChatsRepository
import com.my.project.date.data.repositories.DialogsRepository
import com.my.project.date.data.repositories.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The main screen's background work: my location into my profile, and bot pairs, bot replies and
 * unread counts brought up to date (the chats tab refreshes the server's pairs itself).
 */
class MainViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val chatsRepository: ChatsRepository,
    private val dialogsRepository: DialogsRepository,
    private val prefsHelper: PrefsHelper,
) : ViewModel() {

    /**
     * Holds the last refresh coroutine so refresh can tell whether one is still active. It is
     * replaced by each new refresh and never cancelled here.
     */
    private var refreshJob: Job? = null

    fun updateLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                profileRepository.updateGeoPosition(latitude, longitude)
            } catch (e: Exception) {
                Log.e("TAG", "Location not saved: ${e.message}")
            }
        }
    }

    /**
     * Skipped while a refresh is still running.
     */
    fun refresh() {
        // Also skipped while myProfileId is 0, since every pair built below takes that id as its
        // owner.
        if (refreshJob?.isActive == true || prefsHelper.myProfileId == 0L) return
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The steps run in order, and an exception stops the steps after it. The next
                // refresh starts again from the first step.
                saveLikedBotPairs()
                chatsRepository.checkForUnreadBotMessages()
                chatsRepository.processPendingBotReplies()
            } catch (e: Exception) {
                Log.e("TAG", "Refresh failed: ${e.message}")
            }
        }
    }

    /**
     * A liked bot becomes a pair at once, so its chat is listed without waiting for the worker.
     */
    private suspend fun saveLikedBotPairs() {
        val liked = prefsHelper.matchedUserIds
        if (liked.isEmpty()) return
        // Reads one snapshot of the stored pairs. Example: liked ids {5, 9}, stored pairs {9}, bot
        // profiles 5, 7 and 9 give one new pair, for bot 5.
        val pairIds = dialogsRepository.getMyProfilePairs().first().map { it.pair_user_id }.toSet()
        val newBotPairs = prefsHelper.botProfiles
            .filter { it.user_id in liked && it.user_id !in pairIds }
            .map { PairUserDataClass(pair_user_id = it.user_id, user_id = prefsHelper.myProfileId) }
        if (newBotPairs.isNotEmpty()) dialogsRepository.saveProfilePairs(newBotPairs)
    }
}
