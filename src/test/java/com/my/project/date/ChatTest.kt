/*
 * Drives the chat screen end to end under Robolectric. The fake server holds the accounts, pairs,
 * messages and reactions, and its bot endpoint answers bot chats. Each test reaches MainActivity
 * the way the launcher does: it starts OnboardingActivity and then launches the activity that one
 * starts next. It then opens a chat from the chats tab and reads the message list through
 * messageHolder, which matches rows by their shown text. The activity and scenario fields are set
 * by launchMain and replaced when the scenario is recreated, so the helpers always look views up
 * in the current activity.
 */
package com.my.project.date

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.my.project.date.data.local.AppDatabase
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.domain.bots.UserBots
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.adapters.MessagesAdapter
import com.my.project.date.presentation.ui.fragments.ChatsFragment
import com.my.project.date.presentation.ui.fragments.ProfileDialogFragment
import com.my.project.date.server.Account
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.shownTexts
import com.my.project.date.testing.waitFor
import com.my.project.date.testing.waitUntil
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A chat opened from the chats tab, with a user (through the server) and with a bot (through the bot endpoint). */
class ChatTest : AppTestBase() {

    /**
     * Replaced after scenario.recreate(), because the old instance is destroyed; view() and the
     * other helpers read through this field.
     */
    private lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var me: Account

    @Before
    fun setUp() {
        // Uses App's own configuration, so work the chat schedules can be inspected without
        // running it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, (context as App).workManagerConfiguration)
        me = server.accounts.createAccount("971500000001", "Sam", "male", 631152000L)
    }

    @Test
    fun userChatShowsHistoryAndSendsTypedText() {
        val lena = server.accounts.createAccount("971500000002", "Lena", "female", 694224000L, photos = 1)
        server.chats.makePair(me.profileId, lena.profileId)
        // One hour (3,600 s) before now, so the time the row shows is a fixed local HH:mm.
        val sentAt = Instant.now().epochSecond - 3600
        server.chats.addMessage(lena.profileId, me.profileId, "Hi Sam, how are you?", createdAt = sentAt)

        openChatRow("Hi Sam, how are you?")
        // The row must be an IncomingHolder, the layout for received messages.
        val history = waitFor("the history") { messageHolder("Hi Sam, how are you?") as? MessagesAdapter.IncomingHolder }
        // Formats sentAt as the row should, in the device's zone; a message sent at 13:05 local
        // time must show "13:05".
        val time = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(sentAt))
        assertEquals(time, history.binding.textViewItemMessageTimeText.text.toString())

        // A blank message; the assertions below require that it reaches neither the server nor the
        // list.
        send("   ")
        send("Fine, and you?")
        waitUntil("the sent message") { messageHolder("Fine, and you?") is MessagesAdapter.OutgoingHolder }
        assertEquals(
            listOf("Hi Sam, how are you?", "Fine, and you?"),
            server.chats.messagesBetween(me.profileId, lena.profileId).map { it.message_text },
        )
        // Exactly one send request, the one for the real text; the blank message made no request.
        assertEquals(1, server.requests.count { it.startsWith("POST /api/v1/profile_messages ") })
        // The input box is cleared after sending.
        assertEquals("", view<EditText>(R.id.editTextChatsYourMessage).text.toString())

        // Tapping the partner's name opens ProfileDialogFragment as a child of the chat fragment.
        view<TextView>(R.id.toolbar_username).performClick()
        val profile = waitFor("the partner's profile") {
            chatFragment().childFragmentManager.fragments.filterIsInstance<ProfileDialogFragment>().firstOrNull()?.view
        }
        waitUntil("the partner's name") { "Lena" in shownTexts(profile) }
        // Turned with the profile open: it stays
        scenario.recreate().onActivity { activity = it }
        // recreate() builds a new fragment tree, so the dialog is looked up again under the new
        // chat fragment.
        val restored = waitFor("the restored profile") {
            chatFragment().childFragmentManager.fragments.filterIsInstance<ProfileDialogFragment>().firstOrNull()?.view
        }
        waitUntil("the partner's name again") { "Lena" in shownTexts(restored) }
    }

    @Test
    fun botChatAnswersThroughTheBotEndpoint() {
        val bot = openBotChat()
        send("Do you like jazz?")
        // The first request the bot endpoint saw; it carries both names and a prompt built from
        // the bot's profile.
        val request = waitFor("the bot's request") { server.bot.requests.firstOrNull() }
        assertEquals(bot.name, request.bot_name)
        assertEquals("Sam", request.user_name)
        // The prompt is passed as the failure message, so a failing run shows it.
        assertTrue(request.bot_prompt, bot.name in request.bot_prompt && bot.description!! in request.bot_prompt)
        // The fake endpoint's answer to that request, per server.bot.replyTo, must appear as an
        // incoming row.
        waitUntil("the bot's reply") { messageHolder(server.bot.replyTo(request)) is MessagesAdapter.IncomingHolder }
        assertTrue(messageHolder("Do you like jazz?") is MessagesAdapter.OutgoingHolder)
        // Sending to a bot queues unique analytics work named after the bot's id, which is still
        // ENQUEUED and hasn't run.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("BotChatAnalytics_${bot.user_id}").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun botReplyThatFailedArrivesLaterAsUnread() {
        val bot = openBotChat()
        // While the bot endpoint is down, the send gets a 503, but the user's own message still
        // shows.
        server.bot.available = false
        send("Are you there?")
        waitUntil("the refused bot request") { "POST / -> 503" in server.requests }
        waitUntil("my message") { messageHolder("Are you there?") is MessagesAdapter.OutgoingHolder }
        // The chat and then the chats tab are left, so no chat is open when the late reply
        // arrives.
        click(R.id.btn_chats_toolbar_back)
        waitUntil("the dialogs list") { destination() == R.id.navigation_chats }

        server.bot.available = true
        // The retry is awaited from the profile tab, so the reply must count as unread: badge 1,
        // the bot in newMessageUsers and a notification posted.
        click(R.id.navigation_profile)
        val badge = view<BottomNavigationView>(R.id.bottomNavView)
        waitUntil("the unread badge") { badge.getBadge(R.id.navigation_chats)?.run { isVisible && number == 1 } == true }
        // server.bot.requests holds a single request here, carrying the message sent while the
        // endpoint was down.
        val reply = server.bot.replyTo(server.bot.requests.single())
        assertEquals("Are you there?", server.bot.requests.single().userRequest)
        assertEquals(setOf(bot.user_id), PrefsHelper(context).newMessageUsers)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.isNotEmpty())

        click(R.id.navigation_chats)
        // The first row must show the reply with its unread badge, and tapping it opens the chat.
        waitFor("the unread row") {
            activity.findViewById<RecyclerView>(R.id.recyclerViewDialogs)?.getChildAt(0)
                ?.takeIf { reply in shownTexts(it) && it.findViewById<View>(R.id.alarmBadge).isShown }
        }.performClick()
        // Opening the chat marks it as read, so newMessagesCount goes back to 0.
        waitUntil("the reply, read") { messageHolder(reply) != null && PrefsHelper(context).newMessagesCount == 0 }
    }

    @Test
    fun leftChatEndsAndLeadsToTheLikeTab() {
        val lena = server.accounts.createAccount("971500000002", "Lena", "female", 694224000L)
        server.chats.makePair(me.profileId, lena.profileId)
        server.chats.addMessage(lena.profileId, me.profileId, "Hello")
        openChatRow("Hello")

        // Fires the toolbar menu item with id 1 as a tap would; performIdentifierAction returns
        // false when no item handles it.
        assertTrue(view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(1, 0))
        // Confirming in the leave dialog sends a dislike for Lena and switches to the like tab.
        waitFor("the leave dialog") { latestDialog()?.findViewById<View>(R.id.btnConfirm) }.performClick()
        waitUntil("the like tab") { destination() == R.id.navigation_like }
        assertEquals("dislike", server.chats.reactions().single { it.toProfileId == lena.profileId }.action)

        // Reopening the same chat from the tab, without relaunching, shows the chat-ended dialog
        // and hides the bottom input area.
        openChatRow("Hello", launch = false)
        val goToSearch = waitFor("the chat-ended dialog") { latestDialog()?.findViewById<View>(R.id.btnGoToSearch) }
        assertEquals(View.GONE, view<View>(R.id.bottomArea).visibility)
        goToSearch.performClick()
        waitUntil("the like tab again") { destination() == R.id.navigation_like }
    }

    /** A bot liked on the like screen (prefs and Room as LikeViewModel leaves them), opened from the chats tab. */
    private fun openBotChat(): Profile {
        // The first of the bots generated from my server profile.
        val bot = UserBots.getGirlsList(server.accounts.profile(me.profileId)!!).first()
        signIn(me)
        // Prefs and Room are filled before launchMain, so the screens find the bot already liked
        // and matched when they start.
        PrefsHelper(context).apply {
            botProfiles = listOf(bot)
            areBotsGenerated = true
            likedOrDislikedIds = setOf(bot.user_id)
            matchedUserIds = setOf(bot.user_id)
        }
        // A separate database instance, closed right after the insert.
        AppDatabase.buildDatabase(context).apply { runBlocking { profileDao().insertProfile(bot) }; close() }
        launchMain()
        click(R.id.navigation_chats)
        // With one pair, the chats tab shows the single-pair layout, and its image opens that
        // chat.
        waitFor("the one pair") { activity.findViewById<View>(R.id.imageOnePair)?.takeIf { it.isShown } }.performClick()
        waitFor("the chat") { chatFragment().view }
        return bot
    }

    private fun launchMain() {
        // Resolves the launcher activity from the manifest instead of naming it; single() requires
        // exactly one match.
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        ActivityScenario.launch<OnboardingActivity>(Intent(query).setClassName(info.packageName, info.name))
        // OnboardingActivity starts the next activity itself, and that recorded intent is used to
        // launch MainActivity.
        val next = shadowOf(context as App).nextStartedActivity
        scenario = ActivityScenario.launch<MainActivity>(next).onActivity { activity = it }
    }

    /** From the chats tab, taps the dialog row showing [lastMessage]. */
    private fun openChatRow(lastMessage: String, launch: Boolean = true) {
        // With launch = false the running activity is reused, for example to reopen a chat after
        // leaving it.
        if (launch) {
            signIn(me)
            launchMain()
        }
        click(R.id.navigation_chats)
        waitFor("the dialog row") {
            // Only the first row is checked, so lastMessage must belong to the newest chat.
            activity.findViewById<RecyclerView>(R.id.recyclerViewDialogs)?.takeIf { it.isShown }?.getChildAt(0)
                ?.takeIf { lastMessage in shownTexts(it) }
        }.performClick()
        waitFor("the chat") { chatFragment().view }
    }

    private fun send(text: String) {
        view<EditText>(R.id.editTextChatsYourMessage).setText(text)
        click(R.id.imageButtonChatsSend)
    }

    private fun click(id: Int) = view<View>(id).performClick()

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun destination() = navHost().navController.currentDestination?.id

    /**
     * single() fails when the nav host holds no ChatsFragment or more than one.
     */
    private fun chatFragment() = navHost().childFragmentManager.fragments.filterIsInstance<ChatsFragment>().single()

    /**
     * Null unless the most recent dialog is still showing, so a dismissed dialog isn't matched
     * again.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The message row holder showing [text], or null. */
    private fun messageHolder(text: String): RecyclerView.ViewHolder? {
        val list = view<RecyclerView>(R.id.recyclerViewChatsMessages)
        // Only rows attached to the RecyclerView are searched, so a message scrolled off screen
        // gives null.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .firstOrNull { text in shownTexts(it.itemView) }
    }
}
