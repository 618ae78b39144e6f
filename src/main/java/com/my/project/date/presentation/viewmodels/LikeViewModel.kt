/*
 * State machine over LikeUIState. checkRunningChat settles between Ready and HasChat, startSearch
 * moves from Searching to Match or Empty, onMatchShown turns Match into HasChat, and startNewChat
 * ends the HasChat partner and searches again. Searching and liking run in findAndLike on IO. The
 * running chat and every exclusion come from PrefsHelper sets, which like extends, so a liked
 * profile is never offered again. The user-triggered states Searching and Match are never
 * overwritten by the slower running-chat lookup.
 */
package com.my.project.date.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.request.GeoPositionString
import com.my.project.date.data.remote.api.request.SearchProfilesRequest
import com.my.project.date.data.repositories.ProfileRepository
import com.my.project.date.domain.bots.UserBots
import com.my.project.date.domain.entities.Gender
import com.my.project.date.presentation.analitycs.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Finds one partner: the server's search for the gender sought plus the bot profiles, leaving out
 * everybody already liked or disliked and the bots that BotLikeWorker paired. The found profile is
 * liked at once and becomes the running chat.
 */
class LikeViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val prefsHelper: PrefsHelper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Loading is only the value before the first checkRunningChat answers.
     */
    sealed class LikeUIState {
        data object Loading : LikeUIState()
        /** Nothing running: the intro or the start button. */
        data object Ready : LikeUIState()
        data object Searching : LikeUIState()
        /** Just matched; the fragment shows the match dialog, then calls [onMatchShown]. */
        data class Match(val profile: Profile) : LikeUIState()
        /** A chat started here is still running. */
        data class HasChat(val profile: Profile) : LikeUIState()
        data object Empty : LikeUIState()
    }

    private val _uiState = MutableStateFlow<LikeUIState>(LikeUIState.Loading)
    val uiState: StateFlow<LikeUIState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    /**
     * Shows the running chat if there is one, else the start screen. A search in progress or a
     * match not yet shown is kept.
     */
    fun checkRunningChat() {
        val state = _uiState.value
        // When the screen comes back while a match dialog is still owed, the state stays Match so
        // the dialog is still shown.
        if (state is LikeUIState.Searching || state is LikeUIState.Match) return
        viewModelScope.launch {
            val running = withContext(Dispatchers.IO) { runningChatProfile() }
            // Checked again after the IO lookup, because a search may have started while it ran.
            if (_uiState.value is LikeUIState.Searching || _uiState.value is LikeUIState.Match) return@launch
            _uiState.value = if (running != null) LikeUIState.HasChat(running) else LikeUIState.Ready
        }
    }

    fun startSearch() {
        // A second tap while the search job is active is ignored.
        if (searchJob?.isActive == true) return
        // Set before the job starts, so a checkRunningChat landing meanwhile leaves it alone.
        _uiState.value = LikeUIState.Searching
        searchJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val startedAt = System.currentTimeMillis()
                val match = try {
                    findAndLike()
                } catch (e: Exception) {
                    Log.e("TAG", "Search failed: ${e.message}")
                    null
                }
                // Lets the search animation play for a moment even when the answer is quick.
                val left = SEARCH_MIN_DURATION_MS - (System.currentTimeMillis() - startedAt)
                // Example: an answer after 400 ms waits another 1,100 ms, and one after 2,000 ms
                // gives a negative left and no wait.
                if (left > 0) delay(left)
                match
            }
            // An exception and a search with no candidate both end as Empty.
            _uiState.value = if (result != null) LikeUIState.Match(result) else LikeUIState.Empty
        }
    }

    /**
     * Ends the running chat (the partner is let go) and looks for a new one.
     */
    fun startNewChat() {
        val state = _uiState.value
        // Works only from HasChat; any other state leaves everything as it is.
        if (state !is LikeUIState.HasChat) return
        _uiState.value = LikeUIState.Searching
        viewModelScope.launch {
            // startSearch runs only after endChat finished; its own guard does not block it, since
            // no search job is active, and the state is already Searching, so the screen does not
            // flicker.
            withContext(Dispatchers.IO) { endChat(state.profile) }
            startSearch()
        }
    }

    fun onMatchShown() {
        val state = _uiState.value
        // Any other state is kept unchanged.
        if (state is LikeUIState.Match) _uiState.value = LikeUIState.HasChat(state.profile)
    }

    /**
     * Only one chat runs at a time: a new one starts after the old one ended.
     */
    private suspend fun runningChatProfile(): Profile? =
        prefsHelper.matchedUserIds.firstNotNullOfOrNull { runningId ->
            profileRepository.getProfileOrBot(runningId)
        }

    private suspend fun findAndLike(): Profile? {
        // Without my own profile there is nothing to search for, and the result is Empty.
        val me = profileRepository.getMyProfile() ?: return null
        // Males are sought only by a male profile; any other parsed gender seeks males.
        val genderSought = if (Gender.fromString(me.gender.lowercase()) == Gender.MALE) {
            Gender.FEMALE.value
        } else {
            Gender.MALE.value
        }
        val bots = botProfiles(me, genderSought)
        // Leaves out everyone liked or disliked, the running matches, myself, and the bots already
        // paired.
        val excluded = prefsHelper.likedOrDislikedIds + prefsHelper.matchedUserIds + me.user_id +
            prefsHelper.botPairs.map { it.pair_user_id }
        // Real users win: the first user left after the filter is taken, and only when none is
        // left is a random bot of the sought gender chosen.
        val users = searchUsers(me, genderSought).filter { it.user_id !in excluded }
        val candidate = users.firstOrNull()
            ?: bots.filter { it.user_id !in excluded && it.gender == genderSought }.randomOrNull()
            ?: return null
        // A like the server refused gives null, which ends as Empty.
        return if (like(candidate)) candidate else null
    }

    /**
     * The bots are made once from my profile and kept in prefs and Room.
     */
    private suspend fun botProfiles(me: Profile, genderSought: String): List<Profile> {
        // Once generated, the stored list is returned whatever genderSought is now; the gender
        // filter in findAndLike then leaves out bots of the wrong gender.
        if (prefsHelper.areBotsGenerated) return prefsHelper.botProfiles
        val bots = if (genderSought == Gender.FEMALE.value) UserBots.getGirlsList(me) else UserBots.getBoysList(me)
        profileRepository.saveProfiles(bots)
        prefsHelper.botProfiles = bots
        prefsHelper.areBotsGenerated = true
        return bots
    }

    /**
     * People sharing one of my interests first; when none, anybody of that gender nearby.
     */
    private suspend fun searchUsers(me: Profile, genderSought: String): List<Profile> {
        val request = SearchProfilesRequest(
            geo_position = GeoPositionString(
                me.geo_position.latitude.toString(),
                me.geo_position.longitude.toString()
            ),
            interests = me.interests,
            radius = SEARCH_RADIUS_KM,
            gender = genderSought
        )
        // Example: interests ["music"] with no hits lead to a second query without interests; with
        // no interests at all, the first query is already unfiltered and is returned as is.
        val byInterests = profileRepository.searchProfiles(request)
        if (byInterests.isNotEmpty() || me.interests.isEmpty()) return byInterests
        return profileRepository.searchProfiles(request.copy(interests = emptyList()))
    }

    /**
     * A user gets the like on the server, which makes the pair there. A bot's pair is local: the
     * liked id is turned into a pair from likedOrDislikedIds.
     */
    private suspend fun like(candidate: Profile): Boolean {
        val isBot = UserBots.isBot(candidate.user_id)
        if (!isBot) {
            // When the server refuses, nothing is recorded locally, so the user can come up again
            // in a later search.
            if (!profileRepository.sendReaction(candidate.user_id, true)) return false
            // Stored locally so that the chat and the running-chat lookup find this profile.
            profileRepository.saveProfile(candidate)
        }
        // The liked set keeps the profile out of later searches, and the matched set makes it the
        // running chat for runningChatProfile.
        prefsHelper.likedOrDislikedIds = prefsHelper.likedOrDislikedIds + candidate.user_id
        prefsHelper.matchedUserIds = prefsHelper.matchedUserIds + candidate.user_id
        analyticsManager.logEvent(
            "like",
            mapOf("partner_id" to candidate.user_id, "is_bot" to isBot, "gender" to candidate.gender)
        )
        return true
    }

    private suspend fun endChat(partner: Profile) {
        profileRepository.leaveChat(partner.user_id)
        analyticsManager.logEvent("chat_left", mapOf("partner_id" to partner.user_id, "is_bot" to UserBots.isBot(partner.user_id)))
    }

    private companion object {
        /**
         * Passed as the search radius of both queries.
         */
        const val SEARCH_RADIUS_KM = 100.0
        /**
         * Shortest time the Searching state stays visible.
         */
        const val SEARCH_MIN_DURATION_MS = 1500L
    }
}
