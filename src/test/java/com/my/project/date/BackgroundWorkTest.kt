/*
 * Runs the app's background workers through a test WorkManager that keeps App's own configuration,
 * including its worker factory, but uses a synchronous executor. Each test checks what the workers
 * leave behind: Room pairs and profiles, preferences, bot-endpoint requests, server logs and
 * posted notifications. A test schedules work through WorkManagerHelper, then start releases the
 * queued unique work by meeting its constraints and, if asked, its initial delay. For periodic
 * work, runAgain drives the next period once the previous run is back in ENQUEUED. setUp runs
 * first: it initializes WorkManager, signs in an account and stores the bot list in preferences.
 */
package com.my.project.date

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.JsonParser
import com.my.project.date.data.datasources.LocalDataSource
import com.my.project.date.data.local.AppDatabase
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.domain.bots.PendingReply
import com.my.project.date.domain.bots.UserBots
import com.my.project.date.presentation.managers.AppNotificationManager
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.workmanager.WorkManagerHelper
import com.my.project.date.server.Account
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.advanceClock
import com.my.project.date.testing.waitFor
import com.my.project.date.testing.waitUntil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The workers as WorkManager runs them (App's worker factory), and the notifications they post. */
class BackgroundWorkTest : AppTestBase() {

    /**
     * Built anew on every access, like work, driver and manager below; only db and local are
     * created once per test.
     */
    private val prefs get() = PrefsHelper(context)
    /**
     * Built on first use and closed after each test by closeDatabase; local reads through this
     * same instance.
     */
    private val db by lazy { AppDatabase.buildDatabase(context) }
    private val local by lazy { LocalDataSource(db) }
    private val work get() = WorkManager.getInstance(context)
    /**
     * The test driver exists only after setUp's initializeTestWorkManager, so the !! fails on any
     * earlier access.
     */
    private val driver get() = WorkManagerTestInitHelper.getTestDriver(context)!!
    private val manager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Robolectric's shadow of the notification manager, used to read the posted notifications and
     * the registered channels.
     */
    private val notifications get() = shadowOf(manager)
    private lateinit var me: Account
    /**
     * Generated from my server profile in setUp and stored in prefs; tests pick bots by index.
     */
    private lateinit var bots: List<Profile>

    @Before
    fun setUp() {
        // Copies App's configuration and swaps in SynchronousExecutor, so each released work runs
        // on the calling thread rather than on a background pool.
        val config = Configuration.Builder((context as App).workManagerConfiguration).setExecutor(SynchronousExecutor()).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, config)
        me = server.accounts.createAccount("971501234567", "Sam", "male", 631152000L)
        signIn(me)
        // The bots as the like screen keeps them
        bots = UserBots.getGirlsList(server.accounts.profile(me.profileId)!!)
        prefs.botProfiles = bots
        prefs.areBotsGenerated = true
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * Turns each notification into "title: text" and sorts the list, so assertions don't depend on
     * posting order; a match notice reads "It's a match!: You and Kim liked each other".
     */
    private fun shown(): List<String> = notifications.allNotifications.map {
        "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
    }.sorted()

    /**
     * Takes the first emission of Room's pairs flow and keys it by pair_user_id, the partner's id;
     * if two pairs share a partner id, only the last one is kept.
     */
    private fun pairs(): Map<Long, PairUserDataClass> = runBlocking { local.getAllProfilePairs().first() }.associateBy { it.pair_user_id }

    /**
     * Room lookups can't run on the main thread, hence the IO dispatcher; the result is null when
     * the profile isn't stored.
     */
    private fun profile(id: Long): Profile? = runBlocking { withContext(Dispatchers.IO) { local.getProfileById(id) } }

    /** Unique work [name] as WorkManagerHelper queued it, let run: constraints (and an initial delay) met. */
    private fun start(name: String, delayed: Boolean = false): UUID {
        // single() fails unless exactly one work is queued under that name.
        val id = work.getWorkInfosForUniqueWork(name).get().single().id
        driver.setAllConstraintsMet(id)
        // Work scheduled with an initial delay stays enqueued until the delay is marked met.
        if (delayed) driver.setInitialDelayMet(id)
        return id
    }

    /** The next period of periodic work [id], once its last run is over. */
    private fun runAgain(id: UUID) {
        // Periodic work returns to ENQUEUED after each run, so this waits for the run to end
        // before releasing the next one.
        waitUntil("the run to end") { work.getWorkInfoById(id).get()!!.state == WorkInfo.State.ENQUEUED }
        // Moves Robolectric's clock on by 15 × 60,000 = 900,000 ms, fifteen minutes, before the
        // driver marks the period as met.
        advanceClock(15 * 60_000L) // WorkManager's clock is Robolectric's: the period has to pass too
        driver.setAllConstraintsMet(id)
        // With constraints and period both met, the driver lets the next run start at once.
        driver.setPeriodDelayMet(id)
    }

    /**
     * A second user on the fake server, used as the partner in several tests.
     */
    private fun kim(): Account = server.accounts.createAccount("971500000002", "Kim", "female", 725846400L)

    @Test
    fun syncWorkerNotifiesMatchesAndMessagesAndAnswersBots() {
        val kim = kim()
        // A server-side pair with Kim, plus a liked bot with a queued user message. The first sync
        // should bring both matches and the bot's answer.
        server.chats.makePair(me.profileId, kim.profileId)
        val bot = bots[0]
        // With the bot already liked, the first sync is expected to pair it locally, so pairs()
        // then holds its id beside Kim's.
        prefs.likedOrDislikedIds = setOf(bot.user_id)
        // One user message waiting for the bot's answer. The worker sends it to the bot endpoint
        // and clears it once it is answered.
        prefs.pendingBotReplies = mapOf(bot.user_id to listOf(PendingReply("Hi there", 1_700_000_000L)))

        WorkManagerHelper(context).scheduleMessageUpdateWork()
        val id = start("MessageUpdateWork")
        // Three notifications: a match with Kim, a match with the bot, and the bot's new message.
        waitUntil("the first sync") { pairs().keys == setOf(kim.profileId, bot.user_id) && shown().size == 3 }
        assertEquals(
            listOf("${bot.name}: She sent you a new message", "It's a match!: You and ${bot.name} liked each other",
                "It's a match!: You and Kim liked each other"),
            shown(),
        )
        // The queued text is what reached the bot endpoint, and its reply became the bot pair's
        // last message.
        assertEquals("Hi there", server.bot.requests.single().userRequest)
        assertEquals(server.bot.replyTo(server.bot.requests.single()), pairs()[bot.user_id]!!.last_message)
        assertEquals("Kim", profile(kim.profileId)!!.name)
        // Only the bot counts as a new-message sender so far, because Kim's pair has no message
        // yet.
        assertEquals(setOf(bot.user_id), prefs.newMessageUsers)
        assertTrue(prefs.pendingBotReplies.isEmpty())

        // Clears the first sync's notifications so that the second run's notifications can be
        // checked alone.
        manager.cancelAll()
        server.chats.addMessage(kim.profileId, me.profileId, "Hello Sam")
        runAgain(id)
        waitUntil("the second sync") { pairs()[kim.profileId]?.last_message == "Hello Sam" }
        assertEquals(listOf("Kim: She sent you a new message"), shown())
        // The count is 2: the bot's reply from the first run and Kim's message from this run.
        assertEquals(setOf(bot.user_id, kim.profileId), prefs.newMessageUsers)
        assertEquals(2, prefs.newMessagesCount)
        // A tap opens the launcher activity, which goes on to the main screen
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // The notification's intent carries the sender's id; 0 is what getLongExtra returns when
        // the extra is missing.
        assertEquals(kim.profileId, tap.getLongExtra(AppNotificationManager.EXTRA_SENDER_ID, 0))
        ActivityScenario.launch<OnboardingActivity>(tap).use {
            // Robolectric records the activities the app starts, and the first one recorded must
            // be MainActivity.
            assertEquals(MainActivity::class.java.name, shadowOf(context as App).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun noMessageNotificationForTheOpenChatAndOneChannel() {
        val kim = kim()
        server.chats.makePair(me.profileId, kim.profileId)
        WorkManagerHelper(context).scheduleMessageUpdateWork()
        val id = start("MessageUpdateWork")
        // Only the first sync is awaited here; its notifications aren't checked.
        waitUntil("the first sync") { kim.profileId in pairs() }

        // Marks Kim's chat as the one on screen, so her next message must post no notification.
        prefs.currentChatProfileId = kim.profileId
        manager.cancelAll()
        server.chats.addMessage(kim.profileId, me.profileId, "Are you there?")
        runAgain(id)
        waitUntil("the second sync") { pairs()[kim.profileId]?.last_message == "Are you there?" }
        assertEquals(emptyList<String>(), shown())
        // The app registers exactly one channel, and it is AppNotificationManager.CHANNEL_ID.
        assertEquals(listOf(AppNotificationManager.CHANNEL_ID), notifications.notificationChannels.map { (it as android.app.NotificationChannel).id })
    }

    @Test
    fun aBotReplyThatFailsWaitsForTheNextSync() {
        val bot = bots[0]
        prefs.pendingBotReplies = mapOf(bot.user_id to listOf(PendingReply("Still there?", 1_700_000_000L)))
        // The bot endpoint now answers 503, which the fake server records as "POST / -> 503".
        server.bot.available = false
        WorkManagerHelper(context).scheduleMessageUpdateWork()
        val id = start("MessageUpdateWork")
        waitUntil("the failed reply") { "POST / -> 503" in server.requests }
        // The failed reply stays queued with the same text rather than being dropped, and nothing
        // is posted.
        assertEquals(listOf("Still there?"), prefs.pendingBotReplies[bot.user_id]!!.map { it.userMessage })
        assertEquals(emptyList<String>(), shown())

        server.bot.available = true
        // The next period retries the queued message, and this time the endpoint answers.
        runAgain(id)
        waitUntil("the reply") { shown().isNotEmpty() }
        assertEquals(listOf("${bot.name}: She sent you a new message"), shown())
        assertTrue(prefs.pendingBotReplies.isEmpty())
    }

    @Test
    fun botLikeWorkerPairsABotNotYetReactedTo() {
        // bots[0] already counts as reacted to, so the worker must pick bots[1].
        prefs.likedOrDislikedIds = setOf(bots[0].user_id)
        WorkManagerHelper(context).scheduleBotLike()
        start("InsertBotPairsWork", delayed = true)
        waitUntil("a bot pair") { pairs().isNotEmpty() }
        assertEquals(setOf(bots[1].user_id), pairs().keys)
        // The bot pair's user_id is my profile id, and the bot's profile is saved in Room.
        assertEquals(me.profileId, pairs()[bots[1].user_id]!!.user_id)
        assertEquals(bots[1].name, profile(bots[1].user_id)!!.name)
    }

    @Test
    fun botChatReportGoesToTheLogsEndpoint() {
        val bot = bots[0].user_id
        val other = kim().profileId
        runBlocking(Dispatchers.IO) {
            // Two messages in the bot chat, one outgoing (typeIncome false) and one incoming, plus
            // a message from another chat that the report must leave out.
            local.insertMessage(MessageDataClass(timestamp = 100, text = "Hi", typeIncome = false, id_to = bot, id_from = me.profileId))
            local.insertMessage(MessageDataClass(timestamp = 101, text = "Hello you", typeIncome = true, id_to = me.profileId, id_from = bot))
            local.insertMessage(MessageDataClass(timestamp = 102, text = "Other chat", typeIncome = true, id_to = me.profileId, id_from = other))
        }
        WorkManagerHelper(context).scheduleBotChatAnalytics(bot)
        // The unique work name ends with the bot's id, and the work is delayed, so its initial
        // delay is marked met.
        val id = start("BotChatAnalytics_$bot", delayed = true)
        val report = waitFor("the report") {
            // Parses each log line as JSON and takes the first one whose event is bot_chat_report;
            // the lookup is retried until it is non-null.
            server.logs.lines.map { JsonParser.parseString(it).asJsonObject }.firstOrNull { it["event"].asString == "bot_chat_report" }
        }
        val params = report.getAsJsonObject("params")
        assertEquals(bot, params["bot_id"].asLong)
        assertEquals(listOf("Hi", "Hello you"), params.getAsJsonArray("messages").map { it.asJsonObject["text"].asString })
        // Only "Hi" was sent by me, so the count is 1.
        assertEquals(1, params["user_message_count"].asInt)
        // The report can arrive before the work finishes, so the final state is awaited
        // separately.
        waitUntil("the work to succeed") { work.getWorkInfoById(id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(id).get()!!.state)
    }
}
