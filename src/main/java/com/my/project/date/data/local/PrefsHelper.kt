/*
 * Keeps the app's small persistent state in one private SharedPreferences file named after the
 * package: session strings, the own profile id, id sets, bot data and chat flags. Plain values go
 * into typed keys. Sets of Long ids are stored as string sets, and lists or maps of objects are
 * stored as JSON through Gson. Every setter writes with apply, so the disk write is asynchronous
 * but the next read already sees the new value. The new-message count is also mirrored into a
 * StateFlow, so observers see changes made through its setter.
 */
package com.my.project.date.data.local

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.domain.bots.PendingReply

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrefsHelper(val context: Context) {

    private val sharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * This must stay below sharedPreferences, because property initializers run in declaration
     * order and this one reads the stored count through the getter. After that, the flow changes
     * only through the newMessagesCount setter.
     */
    private val _newMessagesCount = MutableStateFlow(newMessagesCount)
    // StateFlow для реактивного отслеживания количества новых сообщений
    val newMessagesCountFlow: StateFlow<Int> = _newMessagesCount

    companion object {
        private const val USER_TOKEN = "USER_TOKEN"
        private const val USER_EMAIL = "USER_EMAIL"
        private const val USER_LOOKING_FOR = "USER_LOOKING_FOR"
        private const val MY_PROFILE_ID = "MY_PROFILE_ID"
        private const val LIKED_DISLIKED_IDS = "LIKED_DISLIKED_IDS"
        private const val BOT_PAIRS = "BOT_PAIRS"
        private const val ARE_BOTS_GENERATED = "ARE_BOTS_GENERATED"
        private const val BOT_PROFILES = "BOT_PROFILES"
        private const val MATCHED_USER_IDS = "MATCHED_USER_IDS"
        private const val NEW_MESSAGES_COUNT = "new_messages_count"
        private const val NEW_MESSAGE_USERS = "new_message_users"
        private const val CLICKED_LINKS_IN_DIALOGS = "CLICKED_LINKS_IN_DIALOGS"
        private const val LAST_READ_BOT_MESSAGES = "last_read_bot_messages"
        private const val PENDING_BOT_REPLIES = "pending_bot_replies"
    }

    /**
     * A missing key reads as an empty string, and the elvis covers getString's nullable return
     * type.
     */
    var userToken: String
        get() = sharedPreferences.getString(USER_TOKEN, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(USER_TOKEN, value)
            editor.apply()
        }

    var userLookingFor: String
        get() = sharedPreferences.getString(USER_LOOKING_FOR, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(USER_LOOKING_FOR, value)
            editor.apply()
        }

    var userEmail: String
        get() = sharedPreferences.getString(USER_EMAIL, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(USER_EMAIL, value)
            editor.apply()
        }

    /**
     * Returns 0 when no id has been saved yet.
     */
    var myProfileId: Long
        get() = sharedPreferences.getLong(MY_PROFILE_ID, 0L)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putLong(MY_PROFILE_ID, value)
            editor.apply()
        }

    var newMessagesCount: Int
        get() = sharedPreferences.getInt(NEW_MESSAGES_COUNT, 0)
        set(value) {
            sharedPreferences.edit().putInt(NEW_MESSAGES_COUNT, value).apply()
            // The flow is updated after the edit is queued. StateFlow emits nothing when the new
            // count equals the current one.
            _newMessagesCount.value = value
        }

    var newMessageUsers: Set<Long>
        get() = sharedPreferences.getStringSet(NEW_MESSAGE_USERS, emptySet())?.map { it.toLong() }
            ?.toSet() ?: emptySet()
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putStringSet(NEW_MESSAGE_USERS, value.map { it.toString() }.toSet())
                .apply()
        }

    var matchedUserIds: Set<Long>
        get() = sharedPreferences.getStringSet(MATCHED_USER_IDS, emptySet())?.map { it.toLong() }
            ?.toSet() ?: emptySet()
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putStringSet(MATCHED_USER_IDS, value.map { it.toString() }.toSet())
            editor.apply()
        }

    var botPairs: List<PairUserDataClass>
        get() {
            val json = sharedPreferences.getString(BOT_PAIRS, null)
            return if (json != null) {
                // The anonymous TypeToken keeps the generic element type at runtime, so Gson
                // builds PairUserDataClass objects instead of untyped maps.
                val type = object : TypeToken<List<PairUserDataClass>>() {}.type
                gson.fromJson(json, type)
            } else {
                emptyList()
            }
        }
        set(value) {
            // The whole list is serialized again and replaces the old JSON. To change one pair,
            // callers read the list, edit it and write the full list back.
            val json = gson.toJson(value)
            val editor = sharedPreferences.edit()
            editor.putString(BOT_PAIRS, json)
            editor.apply()
        }

    var areBotsGenerated: Boolean
        get() = sharedPreferences.getBoolean(ARE_BOTS_GENERATED, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(ARE_BOTS_GENERATED, value)
            editor.apply()
        }

    var botProfiles: List<Profile>
        get() {
            val json = sharedPreferences.getString(BOT_PROFILES, null)
            return if (json != null) {
                val type = object : TypeToken<List<Profile>>() {}.type
                gson.fromJson(json, type)
            } else {
                emptyList()
            }
        }
        set(value) {
            val json = gson.toJson(value)
            val editor = sharedPreferences.edit()
            editor.putString(BOT_PROFILES, json)
            editor.apply()
        }

    var likedOrDislikedIds: Set<Long>
        get() = sharedPreferences.getStringSet(LIKED_DISLIKED_IDS, emptySet())
            ?.map { it.toLong() }?.toSet() ?: emptySet()
        set(value) {
            val setToSave = value.map { it.toString() }.toSet()
            val editor = sharedPreferences.edit()
            editor.putStringSet(LIKED_DISLIKED_IDS, setToSave)
            editor.apply()
        }

    var clickedLinksInDialogs: Map<String, Boolean>
        get() {
            val json = sharedPreferences.getString(CLICKED_LINKS_IN_DIALOGS, null)
            return if (json != null) {
                val type = object : TypeToken<Map<String, Boolean>>() {}.type
                gson.fromJson(json, type)
            } else {
                emptyMap()
            }
        }
        set(value) {
            val json = gson.toJson(value)
            val editor = sharedPreferences.edit()
            editor.putString(CLICKED_LINKS_IN_DIALOGS, json)
            editor.apply()
        }

    // Entries are stored as "botId:timestamp"
    var lastReadMessageTimestampForBot: Map<Long, Long>
        get() {
            // Each entry is split on the colon: "42:1000" becomes 42 to 1000. An entry without a
            // colon fails the destructuring with IndexOutOfBoundsException.
            return sharedPreferences.getStringSet(LAST_READ_BOT_MESSAGES, emptySet())
                ?.associate { entry ->
                    val (botId, timestamp) = entry.split(":")
                    botId.toLong() to timestamp.toLong()
                } ?: emptyMap()
        }
        set(value) {
            // A fresh string set replaces the stored one, so bots missing from the new map lose
            // their timestamp.
            sharedPreferences.edit().putStringSet(
                LAST_READ_BOT_MESSAGES,
                value.map { "${it.key}:${it.value}" }.toSet()
            ).apply()
        }

    var pendingBotReplies: Map<Long, List<PendingReply>>
        get() {
            val json = sharedPreferences.getString(PENDING_BOT_REPLIES, null)
            return if (json != null) {
                // Gson writes Long map keys as JSON strings. The Long key type in the TypeToken
                // lets it parse them back into Long ids.
                val type = object : TypeToken<Map<Long, List<PendingReply>>>() {}.type
                gson.fromJson(json, type)
            } else {
                emptyMap()
            }
        }
        set(value) {
            val json = gson.toJson(value)
            sharedPreferences.edit().putString(PENDING_BOT_REPLIES, json).apply()
        }

    var currentChatProfileId: Long?
        get() {
            // An absent key reads as -1, which is returned as null. The setter removes the key for
            // null instead of storing -1.
            val id = sharedPreferences.getLong("current_chat_profile_id", -1L)
            return if (id == -1L) null else id
        }
        set(value) {
            val editor = sharedPreferences.edit()
            if (value != null) {
                editor.putLong("current_chat_profile_id", value)
            } else {
                editor.remove("current_chat_profile_id")
            }
            editor.apply()
        }

    // Свойство для отслеживания завершения онбординга
    var isOnboardingCompleted: Boolean
        get() = sharedPreferences.getBoolean("is_onboarding_completed", false) // По умолчанию false
        set(value) = sharedPreferences.edit().putBoolean("is_onboarding_completed", value).apply()
}
