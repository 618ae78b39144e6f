/*
 * Stores each conversation as MessageDataClass rows in Room, and each pair's latest text and date
 * in PairUserDataClass rows that updatePairLastMessage only moves forward. Server messages and
 * sent messages get deterministic ids, so a later history fetch skips rows that are already
 * stored. Messages to bots are kept in a pending queue in PrefsHelper, guarded by one shared
 * Mutex. processPendingBotReplies sends each bot's queued messages as one request and removes them
 * only after the reply is stored. Unread state is then rebuilt from Room and from the per-bot
 * last-read timestamps.
 */
package com.my.project.date.data.repositories

import com.my.project.date.data.datasources.LocalDataSource
import com.my.project.date.data.datasources.RemoteDataSource
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.request.GetBotMessageRequest
import com.my.project.date.data.remote.api.request.SendMessageRequest
import com.my.project.date.domain.bots.PendingReply
import com.my.project.date.domain.bots.UserBots
import com.my.project.date.presentation.util.convertLongToAge
import com.my.project.date.presentation.managers.AppNotificationManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Messages with users (through the server) and with bots (answered by the bot endpoint), kept in
 * Room, plus the unread state in PrefsHelper: newMessageUsers holds the partners with unread
 * messages and newMessagesCount their number. Timestamps are in seconds.
 */
class ChatsRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val prefsHelper: PrefsHelper,
    private val remoteDataSource: RemoteDataSource,
    private val appNotificationManager: AppNotificationManager,
) {

    /**
     * The flow emits again on every change to the message table, with this pair's messages in both
     * directions sorted oldest first.
     */
    fun getMessagesWith(pairUserId: Long): Flow<List<MessageDataClass>> =
        localDataSource.getAllMessages().map { messages ->
            messages.filter { it.id_from == pairUserId || it.id_to == pairUserId }.sortedBy { it.timestamp }
        }

    // Messages already stored keep their read state
    suspend fun fetchMessagesHistory(pairUserId: Long): Boolean {
        // A failed call or missing data leaves Room untouched and reports false.
        val received = apiCall(TAG, "getMessagesHistory") {
            remoteDataSource.getMessagesHistoryWith(pairUserId)
        }?.data ?: return false
        val myId = prefsHelper.myProfileId
        withContext(Dispatchers.IO) {
            // Stored ids are read once before inserting, so messages that already exist are
            // skipped and are not overwritten.
            val storedIds = localDataSource.getAllMessages().first().map { it.id }.toSet()
            received.forEach { message ->
                val id = messageId(message.id_from, message.id_to, message.created_at, message.message_text)
                // A message already stored keeps its isRead flag, because it is skipped rather
                // than inserted again.
                if (id !in storedIds) {
                    localDataSource.insertMessage(
                        MessageDataClass(
                            id = id,
                            timestamp = message.created_at,
                            text = message.message_text,
                            typeIncome = message.id_from != myId,
                            id_to = message.id_to,
                            id_from = message.id_from
                        )
                    )
                }
            }
            // Only the newest received message is offered as the pair's last message, and
            // updatePairLastMessage still ignores it if the stored one is newer.
            received.maxByOrNull { it.created_at }?.let {
                updatePairLastMessage(pairUserId, it.message_text, it.created_at)
            }
        }
        return true
    }

    suspend fun sendMessage(pairUserId: Long, text: String): Boolean {
        // Blank text is never sent to the server.
        if (text.isBlank()) return false
        val myId = prefsHelper.myProfileId
        val sent = apiCall(TAG, "sendMessage") {
            remoteDataSource.sendMessage(SendMessageRequest(myId, pairUserId, text))
        }?.data ?: return false
        withContext(Dispatchers.IO) {
            // The server's own timestamp and text build the id, so fetchMessagesHistory later
            // produces the same id and skips this row.
            localDataSource.insertMessage(
                MessageDataClass(
                    id = messageId(myId, pairUserId, sent.timestamp, sent.message),
                    timestamp = sent.timestamp,
                    text = sent.message,
                    typeIncome = false,
                    id_to = pairUserId,
                    id_from = myId,
                    isRead = true
                )
            )
            updatePairLastMessage(pairUserId, sent.message, sent.timestamp)
        }
        return true
    }

    suspend fun sendMessageToBot(bot: Profile, myName: String, text: String) {
        if (text.isBlank()) return
        val myId = prefsHelper.myProfileId
        val now = nowSeconds()
        withContext(Dispatchers.IO) {
            // The user's message to a bot is stored at once as read, before any reply exists.
            localDataSource.insertMessage(
                MessageDataClass(
                    timestamp = now,
                    text = text,
                    typeIncome = false,
                    id_to = bot.user_id,
                    id_from = myId,
                    isRead = true
                )
            )
            updatePairLastMessage(bot.user_id, text, now)
        }
        // For example, "hi" at 100 and then "there" at 101 before any reply leave two entries
        // queued for this bot.
        botRepliesLock.withLock {
            val pending = prefsHelper.pendingBotReplies
            prefsHelper.pendingBotReplies =
                pending + (bot.user_id to pending[bot.user_id].orEmpty() + PendingReply(text, now))
        }
        // Runs the whole queue, not only this bot's entries; the map only saves a profile lookup
        // for the bot just written to.
        processPendingBotReplies(myName, mapOf(bot.user_id to bot))
    }

    suspend fun markMessagesAsRead(pairUserId: Long) {
        // Room is updated before the snapshot is read, so the snapshot already shows the messages
        // as read.
        val messages = withContext(Dispatchers.IO) {
            localDataSource.markMessagesAsRead(pairUserId)
            localDataSource.getAllMessages().first()
        }
        if (UserBots.isBot(pairUserId)) {
            // The last-read mark for a bot is its newest message, or now if the chat is empty;
            // checkForUnreadBotMessages ignores bot messages at or before it.
            val latest = messages.filter { it.id_from == pairUserId || it.id_to == pairUserId }
                .maxOfOrNull { it.timestamp } ?: nowSeconds()
            prefsHelper.lastReadMessageTimestampForBot =
                prefsHelper.lastReadMessageTimestampForBot + (pairUserId to latest)
        }
        setNewMessageUsers(prefsHelper.newMessageUsers - pairUserId)
    }

    suspend fun checkForUnreadBotMessages() {
        val lastRead = prefsHelper.lastReadMessageTimestampForBot
        val messages = withContext(Dispatchers.IO) { localDataSource.getAllMessages().first() }
        val botsWithUnread = messages
            .filter { it.typeIncome && !it.isRead && UserBots.isBot(it.id_from) && it.timestamp > (lastRead[it.id_from] ?: 0L) }
            .map { it.id_from }
            .toSet()
        // The bot part of the set is rebuilt from scratch, and user entries are kept as they are.
        setNewMessageUsers(prefsHelper.newMessageUsers.filterNot { UserBots.isBot(it) }.toSet() + botsWithUnread)
    }

    /**
     * With no name given, the user's name is read from the stored profile of myProfileId.
     */
    suspend fun processPendingBotReplies() = processPendingBotReplies(null, emptyMap())

    fun hasNewMessagesFrom(userId: Long): Boolean = userId in prefsHelper.newMessageUsers

    // Chats with a new message stay unread until opened; the open chat is not marked
    fun markUnread(userIds: Set<Long>) =
        setNewMessageUsers(prefsHelper.newMessageUsers + (userIds - setOfNotNull(prefsHelper.currentChatProfileId)))

    /**
     * All pending messages to one bot get one reply. A bot whose reply fails keeps its pending
     * messages for the next run (UpdateMessagesWorker).
     */
    private suspend fun processPendingBotReplies(myName: String?, knownBots: Map<Long, Profile>) {
        // Set only when at least one reply was stored, so the unread refresh below runs only then.
        var delivered = false
        botRepliesLock.withLock {
            // Bots whose queues are empty are ignored; if nothing remains, the block ends without
            // a name lookup or any network call.
            val pending = prefsHelper.pendingBotReplies.filterValues { it.isNotEmpty() }
            if (pending.isEmpty()) return@withLock
            val myId = prefsHelper.myProfileId
            // The name falls back to an empty string when my profile is not in Room, and botPrompt
            // then leaves out the "with" part.
            val userName = myName ?: withContext(Dispatchers.IO) { localDataSource.getProfileById(myId) }?.name.orEmpty()
            for ((botId, replies) in pending) {
                // A bot with no known profile is skipped and keeps its queue.
                val bot = knownBots[botId] ?: findBot(botId) ?: continue
                val request = GetBotMessageRequest(
                    user_name = userName,
                    bot_name = bot.name,
                    bot_prompt = botPrompt(bot, userName),
                    userRequest = replies.joinToString("\n") { it.userMessage }
                )
                val reply = apiCall(TAG, "getBotMessage") { remoteDataSource.getBotMessage(request) }
                    ?.choices?.firstOrNull()?.message?.content
                // On a failed call or a blank answer the queue is kept, and the next bot is still
                // tried.
                if (reply.isNullOrBlank()) continue

                // After the messages it answers, even within the same second
                val timestamp = maxOf(nowSeconds(), replies.maxOf { it.userMessageTimestamp } + 1)
                // When the chat is open, the reply is stored as read and no notification is sent.
                val chatOpen = prefsHelper.currentChatProfileId == botId
                withContext(Dispatchers.IO) {
                    localDataSource.insertMessage(
                        MessageDataClass(
                            timestamp = timestamp,
                            text = reply,
                            typeIncome = true,
                            id_to = myId,
                            id_from = botId,
                            isRead = chatOpen
                        )
                    )
                    updatePairLastMessage(botId, reply, timestamp)
                }
                val current = prefsHelper.pendingBotReplies
                // Only the entries that were answered are removed, and the bot's key is dropped
                // once its list is empty.
                val left = current[botId].orEmpty().filterNot { it in replies }
                prefsHelper.pendingBotReplies = if (left.isEmpty()) current - botId else current + (botId to left)
                if (!chatOpen) {
                    appNotificationManager.sendNewMessageNotification(
                        senderId = botId,
                        senderName = bot.name,
                        senderAvatar = bot.photos.firstOrNull()?.original_url,
                        senderGender = bot.gender
                    )
                }
                delivered = true
            }
        }
        // Runs after the lock is released, so the unread set reflects the replies just stored.
        if (delivered) checkForUnreadBotMessages()
    }

    /**
     * Room is checked first, then the bot profiles kept in prefs.
     */
    private suspend fun findBot(botId: Long): Profile? =
        withContext(Dispatchers.IO) { localDataSource.getProfileById(botId) }
            ?: prefsHelper.botProfiles.find { it.user_id == botId }

    /**
     * For example, a 25-year-old bot with the user name set gives "You are <name>, 25 years old,
     * chatting on a dating app with <user>." followed by the optional about and interests parts
     * and the closing instruction.
     */
    private fun botPrompt(bot: Profile, userName: String): String = buildString {
        append("You are ${bot.name}")
        val age = convertLongToAge(bot.birthday)
        // The age is left out when the birthday is unset or the computed age is not positive.
        if (bot.birthday > 0 && age > 0) append(", $age years old")
        append(", chatting on a dating app")
        if (userName.isNotBlank()) append(" with $userName")
        append(".")
        bot.description?.takeIf { it.isNotBlank() }?.let { append(" About you: $it") }
        if (bot.interests.isNotEmpty()) append(" Your interests: ${bot.interests.joinToString(", ")}.")
        append(" Answer briefly and warmly, in the language of the last message.")
    }

    // Must run on the IO dispatcher; a newer stored last message stays
    private fun updatePairLastMessage(pairUserId: Long, text: String, date: Long) {
        val pair = localDataSource.getProfilePairById(pairUserId)
        // For example, a stored date of 200 and a new date of 150 change nothing, while an equal
        // date overwrites the text.
        if (pair != null && (pair.last_message_date ?: 0L) > date) return
        // With no stored pair, a new pair owned by myProfileId is created.
        val base = pair ?: PairUserDataClass(pair_user_id = pairUserId, user_id = prefsHelper.myProfileId)
        localDataSource.insertProfilePair(base.copy(last_message = text, last_message_date = date))
    }

    private fun setNewMessageUsers(users: Set<Long>) {
        prefsHelper.newMessageUsers = users
        // The count is always written together with the set, so it stays equal to the set's size.
        prefsHelper.newMessagesCount = users.size
    }

    // The same message from the server and from the send answer gets the same id
    private fun messageId(idFrom: Long, idTo: Long, timestamp: Long, text: String) =
        "$idFrom-$idTo-$timestamp-${text.hashCode()}"

    private fun nowSeconds() = System.currentTimeMillis() / 1000

    private companion object {
        const val TAG = "ChatsRepository"

        // Every ChatsRepository instance (it is unscoped) and the worker share one queue of pending replies
        val botRepliesLock = Mutex()
    }
}
