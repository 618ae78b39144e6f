/*
 * Registers its channel during construction, so every later notify has a channel to post to.
 * New-message notifications first update PrefsHelper's unread senders and count, then carry the
 * sender's id and avatar as extras; match notifications carry no extras. Both kinds build their
 * notification through notify, which stops when notifications are disabled for the app.
 */
package com.my.project.date.presentation.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.my.project.date.R
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.domain.entities.Gender
import com.my.project.date.presentation.ui.activities.OnboardingActivity

/**
 * New-message and new-match notifications on one channel. A tap opens the launcher activity,
 * which goes on to the main screen for a signed-in user.
 */
class AppNotificationManager(private val context: Context) {

    private val prefsHelper = PrefsHelper(context)
    private val notificationManager = NotificationManagerCompat.from(context)

    init {
        createChannel()
    }

    // Nothing for the chat that is open at the moment
    fun sendNewMessageNotification(senderId: Long, senderName: String, senderAvatar: String?, senderGender: String) {
        if (prefsHelper.currentChatProfileId == senderId) return
        // The sender's chat stays unread until it is opened (ChatsRepository.markMessagesAsRead)
        prefsHelper.newMessageUsers = prefsHelper.newMessageUsers + senderId
        // The count is set from the stored collection's size rather than incremented, so it
        // matches what was just saved.
        prefsHelper.newMessagesCount = prefsHelper.newMessageUsers.size
        val text = when (Gender.fromString(senderGender)) {
            Gender.FEMALE -> "She sent you a new message"
            Gender.MALE -> "He sent you a new message"
            null -> "You have a new message"
        }
        val intent = launchIntent()
            .putExtra(EXTRA_SENDER_ID, senderId)
            .putExtra(EXTRA_SENDER_AVATAR, senderAvatar)
        // One notification per sender: a newer message replaces the older one
        notify(("message:$senderId").hashCode(), senderName, text, intent)
    }

    fun sendNewMatchNotification(name: String) {
        // The id is derived from the name, so a second match with the same name replaces the first
        // notification, while matches with different names stack.
        notify(("match:$name").hashCode(), "It's a match!", "You and $name liked each other", launchIntent())
    }

    private fun notify(id: Int, title: String, text: String, intent: Intent) {
        // Off in the system settings, or no notification permission (Android 13+)
        if (!notificationManager.areNotificationsEnabled()) return
        // The notification id doubles as the request code, giving one PendingIntent per
        // notification. FLAG_UPDATE_CURRENT swaps in the newest extras, and FLAG_IMMUTABLE is
        // required from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // PRIORITY_HIGH only counts below Android 8; from Android 8 on, the channel's
        // IMPORTANCE_HIGH decides.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        try {
            notificationManager.notify(id, notification)
        } catch (e: SecurityException) {
            // The permission was withdrawn between the check and the call
        }
    }

    /**
     * NEW_TASK lets the intent start from a non-activity context. CLEAR_TOP reuses an
     * OnboardingActivity already in the task and drops whatever sits above it.
     */
    private fun launchIntent(): Intent = Intent(context, OnboardingActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            val systemManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            systemManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Changing this id creates a new channel, and the settings users made for the old one do
         * not carry over.
         */
        const val CHANNEL_ID = "messages_and_matches"
        private const val CHANNEL_NAME = "Messages and matches"
        const val EXTRA_SENDER_ID = "sender_id"
        const val EXTRA_SENDER_AVATAR = "sender_avatar"
    }
}
