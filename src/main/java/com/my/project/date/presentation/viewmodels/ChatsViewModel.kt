/*
 * Chat screen model bound to one partner by start. start launches a Room collector into messages,
 * loads the partner profile (from storage, then from the server for non-bots) and runs a first
 * sync. sync is the single refresh path: bots get processPendingBotReplies and users
 * fetchMessagesHistory. refresh, guarded by isRefreshing, and the polling loop of startAutoRefresh
 * and stopAutoRefresh both call it. pairUserId and isBot are shared by every method, so start must
 * come first; before it pairUserId is 0 and sendMessage refuses. Failures end as log lines or
 * errors events and are never thrown to the caller.
 */
package com.my.project.date.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.domain.bots.UserBots
import com.my.project.date.data.repositories.ChatsRepository
import com.my.project.date.data.repositories.ProfileRepository
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.workmanager.WorkManagerHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One chat with a user or a bot: its messages from Room, sending, the history from the server and
 * the bot's pending replies.
 */
class ChatsViewModel @Inject constructor(
    private val chatsRepository: ChatsRepository,
    private val profileRepository: ProfileRepository,
    private val prefsHelper: PrefsHelper,
    private val workManagerHelper: WorkManagerHelper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * 0 until start binds a partner.
     */
    private var pairUserId = 0L
    private var isBot = false
    /**
     * Kept so that binding to another partner cancels the old Room collector before the new one
     * starts.
     */
    private var messagesJob: Job? = null
    private var autoRefreshJob: Job? = null

    private val _messages = MutableStateFlow<List<MessageDataClass>?>(null)
    /** Null until Room answered the first time. */
    val messages: StateFlow<List<MessageDataClass>?> = _messages.asStateFlow()

    private val _partner = MutableStateFlow<Profile?>(null)
    val partner: StateFlow<Profile?> = _partner.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * tryEmit never suspends: with a slow collector up to four messages wait and later ones are
     * dropped, and with no collector at all a message is lost because there is no replay.
     */
    private val _errors = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val errors: SharedFlow<String> = _errors.asSharedFlow()

    /**
     * Binds the model to a partner once; later calls with the same id do nothing.
     */
    fun start(pairUserId: Long) {
        // A repeated start(42) with the collector running returns here, so only the first call
        // loads and logs; a different id falls through and rebinds.
        if (messagesJob != null && this.pairUserId == pairUserId) return
        this.pairUserId = pairUserId
        isBot = UserBots.isBot(pairUserId)
        messagesJob?.cancel()
        messagesJob = viewModelScope.launch {
            chatsRepository.getMessagesWith(pairUserId).collect { _messages.value = it }
        }
        viewModelScope.launch(Dispatchers.IO) {
            _partner.value = profileRepository.getProfileOrBot(pairUserId)
            // The server fetch runs only for a real user missing from storage; its callback fills
            // partner later.
            if (_partner.value == null && !isBot) {
                try {
                    profileRepository.getProfileFromServer(pairUserId) { _partner.value = it }
                } catch (e: Exception) {
                    Log.e("TAG", "Partner profile not loaded: ${e.message}")
                }
            }
        }
        // The first sync goes through refresh, so isRefreshing covers it too.
        refresh()
        analyticsManager.logEvent("chat_opened", mapOf("partner_id" to pairUserId, "is_bot" to isBot))
    }

    fun isBotChat(): Boolean = isBot

    /**
     * A chat I liked and then left (or let go from the search screen) has ended.
     */
    fun isChatEnded(): Boolean =
        pairUserId in prefsHelper.likedOrDislikedIds && pairUserId !in prefsHelper.matchedUserIds

    /**
     * Users' chats come from the server's history; bots answer through their pending replies.
     */
    fun refresh() {
        // isRefreshing is also the guard against overlap: it is cleared only after sync returns,
        // and sync catches its own exceptions, so it cannot stay stuck at true through a throw.
        if (_isRefreshing.value) return
        _isRefreshing.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) { sync() }
            _isRefreshing.value = false
        }
    }

    /**
     * Polls while the chat is on screen, off the main thread.
     */
    fun startAutoRefresh() {
        // Only one polling loop runs; a second call while it is active is ignored.
        if (autoRefreshJob?.isActive == true) return
        autoRefreshJob = viewModelScope.launch(Dispatchers.IO) {
            // The first poll comes AUTO_REFRESH_MS after the start, not at once; cancel ends the
            // loop through isActive or through the delay.
            while (isActive) {
                delay(AUTO_REFRESH_MS)
                sync()
            }
        }
    }

    fun stopAutoRefresh() {
        autoRefreshJob?.cancel()
        autoRefreshJob = null
    }

    private suspend fun sync() {
        try {
            if (isBot) {
                chatsRepository.processPendingBotReplies()
            } else if (!chatsRepository.fetchMessagesHistory(pairUserId)) {
                _errors.tryEmit("Could not load the messages")
            }
        } catch (e: Exception) {
            Log.e("TAG", "Chat refresh failed: ${e.message}")
        }
    }

    /**
     * Sends the trimmed text; an empty text sends nothing and returns false.
     */
    fun sendMessage(text: String): Boolean {
        val message = text.trim()
        // Text such as "  hi " is sent as "hi", and whitespace alone returns false; pairUserId 0
        // means start has not run.
        if (message.isEmpty() || pairUserId == 0L) return false
        viewModelScope.launch(Dispatchers.IO) {
            val sent = try {
                if (isBot) sendToBot(message) else chatsRepository.sendMessage(pairUserId, message)
            } catch (e: Exception) {
                Log.e("TAG", "Message not sent: ${e.message}")
                false
            }
            if (sent) {
                analyticsManager.logEvent("message_sent", mapOf("partner_id" to pairUserId, "is_bot" to isBot))
            } else {
                _errors.tryEmit("Message was not sent")
            }
        }
        // true means accepted for sending, not delivered: a failure shows up later as an errors
        // event.
        return true
    }

    private suspend fun sendToBot(message: String): Boolean {
        // Uses the loaded partner first, then the stored profile; with neither, the send counts as
        // failed.
        val bot = _partner.value ?: profileRepository.getProfileById(pairUserId) ?: return false
        // An empty name when my own profile is not stored.
        val myName = profileRepository.getMyProfile()?.name.orEmpty()
        chatsRepository.sendMessageToBot(bot, myName, message)
        workManagerHelper.scheduleBotChatAnalytics(bot.user_id)
        return true
    }

    fun markAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                chatsRepository.markMessagesAsRead(pairUserId)
            } catch (e: Exception) {
                Log.e("TAG", "Mark read failed: ${e.message}")
            }
        }
    }

    // Ends the chat (ProfileRepository.leaveChat), then calls onLeft
    fun leaveChat(onLeft: () -> Unit) {
        // onLeft runs on the main dispatcher, only after leaveChat returned, and not at all if the
        // model is cleared first.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { profileRepository.leaveChat(pairUserId) }
            analyticsManager.logEvent("chat_left", mapOf("partner_id" to pairUserId, "is_bot" to isBot))
            onLeft()
        }
    }

    private companion object {
        /**
         * 10,000 ms, so a chat on screen polls every 10 seconds.
         */
        const val AUTO_REFRESH_MS = 10_000L
    }
}
