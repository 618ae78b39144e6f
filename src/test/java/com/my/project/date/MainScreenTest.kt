/*
 * Holds the shared setup for main-screen tests, plus the tests of the main screen itself.
 * MainScreenTestBase creates server accounts at a default position, signs in, and grants the
 * location and notification permissions. It then starts the launcher activity and hands back a
 * scenario of the MainActivity that the launcher opens. Its extension helpers wait for a resumed
 * fragment of a given type, tap tabs and check the chat screen. MainScreenTest uses them to cover
 * tabs, badge and position upload, a search that ends in a match and chat, the bot-like worker's
 * pairs, and the empty search state, all on a 360 × 640 dp xhdpi screen.
 */
package com.my.project.date

import android.Manifest
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.adapters.PairPhotosAdapter
import com.my.project.date.presentation.ui.fragments.ChatsFragment
import com.my.project.date.presentation.ui.fragments.DialogsFragment
import com.my.project.date.presentation.ui.fragments.LikeFragment
import com.my.project.date.presentation.ui.fragments.MatchDialogFragment
import com.my.project.date.presentation.ui.fragments.profile.ProfileFragment
import com.my.project.date.server.Account
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.waitFor
import com.my.project.date.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Shared steps of the main-screen tests: accounts, the launcher start, tabs and shown views. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class MainScreenTestBase : AppTestBase() {

    /**
     * Latitude to longitude; the default position of accounts and a device position in the tests.
     */
    protected val dubai = 25.2048 to 55.2708

    /**
     * The phone number ends in the name's hash, taken unsigned, modulo 1,000,000, so it has at
     * most six digits and is the same for the same name; an unsigned hash of 4,294,967,295 gives
     * "+97150967295".
     */
    protected fun account(name: String, gender: String, at: Pair<Double, Double> = dubai, interests: List<String> = listOf("Music"), photos: Int = 1): Account =
        server.accounts.createAccount("+97150${name.hashCode().toUInt() % 1000000u}", name, gender, 631152000L, interests, at.first, at.second, photos)

    /** Signs [me] in, grants location (last fix at [device]) and starts the launcher, which opens the main screen. */
    protected fun launchMain(me: Account, device: Pair<Double, Double>? = null): ActivityScenario<MainActivity> {
        // Sign-in and permissions are set before any activity starts.
        signIn(me)
        shadowOf(context as App).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        // Only when a device position is given: sets a last known GPS location there, stamped with
        // the current time.
        device?.let { (lat, lng) ->
            val fix = Location("gps").apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
            shadowOf(context.getSystemService(android.location.LocationManager::class.java)).setLastKnownLocation("gps", fix)
        }
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        // The launcher activity is started and closed at once; only the activity it started is
        // kept.
        ActivityScenario.launch<OnboardingActivity>(Intent(query).setClassName(info.packageName, info.name)).close()
        // The intent that OnboardingActivity started, replayed as a MainActivity scenario; the
        // caller must close it, as the tests do with use.
        return ActivityScenario.launch(shadowOf(context as App).nextStartedActivity)
    }

    protected fun ActivityScenario<MainActivity>.activity(): MainActivity {
        // onActivity runs the block on the main thread before it returns, so found is set when it
        // is read.
        var found: MainActivity? = null
        onActivity { found = it }
        return found!!
    }

    /** The resumed fragment of the nav host, once it is a [T]. */
    protected inline fun <reified T : Fragment> MainActivity.shown(): T = waitFor("${T::class.simpleName} shown", clockStepMs = 50) {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()?.takeIf { it is T && it.isResumed } as T?
    }

    /** Taps a tab of the bottom navigation, which must be on screen. */
    protected fun MainActivity.tab(itemId: Int) = findViewById<View>(itemId).let { assertTrue(it.isShown); it.performClick() }

    /**
     * Goes through the back dispatcher, so fragment and navigation callbacks run as they would for
     * the system back key.
     */
    protected fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

    /**
     * Asserts that the view handled the click, so a view without a click listener fails the test.
     */
    protected fun click(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    /**
     * Names the view by its resource entry name in the wait message.
     */
    protected fun waitShown(root: View, id: Int) = waitUntil("view ${root.resources.getResourceEntryName(id)} shown", clockStepMs = 50) {
        root.findViewById<View>(id).isShown
    }

    /** The chat screen opened on [name]'s chat (its toolbar shows the name once there are messages). */
    protected fun MainActivity.assertChatWith(name: String) {
        // The toolbar name is read only after shown has waited for a resumed ChatsFragment.
        assertEquals(name, shown<ChatsFragment>().requireView().findViewById<TextView>(R.id.toolbar_username).text.toString())
        // The bottom navigation must be hidden while a chat is open.
        assertFalse(findViewById<View>(R.id.bottomNavView).isShown)
    }
}

/** The main screen and finding a match. */
class MainScreenTest : MainScreenTestBase() {

    @Test
    fun mainScreenTabsBadgeAndLocation() {
        // My account starts at 0,0 while the device reports dubai, so a changed server position
        // proves the upload.
        val me = account("Sam", "male", at = 0.0 to 0.0)
        launchMain(me, device = dubai).use { scenario ->
            val activity = scenario.activity()
            activity.shown<LikeFragment>()
            // Latitude is compared exactly and longitude within 1e-9 degrees.
            waitUntil("my position on the server") { server.accounts.profile(me.profileId)!!.geo_position.latitude == dubai.first }
            assertEquals(dubai.second, server.accounts.profile(me.profileId)!!.geo_position.longitude, 1e-9)

            val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
            assertEquals(listOf("Search", "Chats", "Profile"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
            // The count as the sync keeps it in the app's preferences.
            activity.prefsHelper.newMessagesCount = 3
            waitUntil("the badge") { nav.getBadge(R.id.navigation_chats)?.let { it.isVisible && it.number == 3 } == true }
            activity.prefsHelper.newMessagesCount = 0
            // At 0 the badge is hidden rather than showing 0.
            waitUntil("no badge") { nav.getBadge(R.id.navigation_chats)?.isVisible == false }

            val work = WorkManager.getInstance(context)
            // Launching the main screen leaves exactly one unique work for the sync and one for
            // the bot-like worker.
            assertEquals(1, work.getWorkInfosForUniqueWork("MessageUpdateWork").get().size)
            assertEquals(1, work.getWorkInfosForUniqueWork("InsertBotPairsWork").get().size)

            activity.tab(R.id.navigation_chats)
            activity.shown<DialogsFragment>()
            activity.tab(R.id.navigation_profile)
            activity.shown<ProfileFragment>()
            waitUntil("my name on my profile") { "Sam" in visibleTexts(activity) }
            activity.tab(R.id.navigation_like)
            activity.shown<LikeFragment>()
        }
    }

    @Test
    fun findAMatchLikeAndChatThenStartANewOne() {
        val me = account("Sam", "male")
        val ana = account("Ana", "female")
        // Far is placed elsewhere and Tom is male, so Ana is the only nearby woman the search can
        // find.
        account("Far", "female", at = 48.85 to 2.35)
        account("Tom", "male")
        // Initialized here so that the test driver below can release the bot-like work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, (context as App).workManagerConfiguration)
        launchMain(me).use { scenario ->
            val activity = scenario.activity()
            var like = activity.shown<LikeFragment>().requireView()
            // Two intro steps come before the start button, because onboarding isn't marked
            // completed here, unlike in the last test.
            waitShown(like, R.id.layoutSearchInitialStep1)
            click(like, R.id.btnSearchContinueStep1)
            waitShown(like, R.id.layoutSearchInitialStep2)
            click(like, R.id.btnSearchContinueStep2)
            waitShown(like, R.id.layoutSearchStart)
            click(like, R.id.btnSearchStart)
            // Right after the tap, the search animation shows.
            assertTrue(like.findViewById<View>(R.id.layoutSearchAnimation).isShown)

            val match = matchDialog(activity)
            assertTrue(visibleTexts(match.requireView()).toString(), "It's a match with Ana" in visibleTexts(match.requireView()))
            // The match sent a like to the server and paired Sam with Ana.
            assertEquals("like", server.chats.reactions().single().action)
            assertTrue(server.chats.arePaired(me.profileId, ana.profileId))
            click(match.requireView(), R.id.btn_match_send_message)
            activity.assertChatWith("Ana")

            // Meanwhile the bot-like worker pairs a bot: an ordinary chat, not the one the search runs.
            val botLike = WorkManager.getInstance(context).getWorkInfosForUniqueWork("InsertBotPairsWork").get().single().id
            // Releases the bot-like work now that the chat is open.
            WorkManagerTestInitHelper.getTestDriver(context)!!.run { setAllConstraintsMet(botLike); setInitialDelayMet(botLike) }
            // Back to the list, where the worker's bot shows up beside Ana...
            activity.back()
            val newPairs = activity.shown<DialogsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewDialogsUsersPhoto)
            // Waits until the new-pairs list holds two entries and takes the one that isn't Ana:
            // the bot the worker paired.
            val liker = waitFor("the worker's bot") {
                (newPairs.adapter as PairPhotosAdapter).currentList.takeIf { it.size == 2 }?.single { it.profile.user_id != ana.profileId }?.profile
            }
            // ...then the search tab offers the running chat: continue it...
            activity.tab(R.id.navigation_like)
            like = activity.shown<LikeFragment>().requireView()
            // With a running chat, the like tab offers to continue it or start a new one instead
            // of the plain start.
            waitShown(like, R.id.layoutSearchInitialHasChat)
            click(like, R.id.btnSearchContinueChat)
            activity.assertChatWith("Ana")
            // ...or let Ana go and meet somebody new: nobody else is near, so one of the bots.
            activity.back()
            activity.tab(R.id.navigation_like)
            like = activity.shown<LikeFragment>().requireView()
            waitShown(like, R.id.layoutSearchInitialHasChat)
            // Starting a new chat dislikes Ana, and with nobody else near, the search matches a
            // bot.
            click(like, R.id.btnSearchStartNewChat)
            val bot = matchDialog(activity)
            val botName = visibleTexts(bot.requireView()).first { it.startsWith("It's a match with") }.removePrefix("It's a match with ")
            // Any of the three bots except the one the worker already paired.
            assertTrue(botName, botName in listOf("Anastasia", "Lexie", "Mira Hale") - liker.name)
            assertEquals("dislike", server.chats.reactions().last { it.toProfileId == ana.profileId }.action)
            // There is still one reaction on the server: Ana's like became a dislike, and the bot
            // match sent none.
            assertEquals(1, server.chats.reactions().size)
            click(bot.requireView(), R.id.btn_match_send_message)
            activity.assertChatWith(botName)
            // The bots' pairs are kept on the device only; the list shows them beside Ana's.
            activity.back()
            val dialogs = activity.shown<DialogsFragment>().requireView()
            waitShown(dialogs, R.id.layoutViewDialogsManyPairs)
            // The server knows only Ana's pair; both bot pairs exist only on the device.
            assertEquals(listOf(ana.profileId), server.chats.pairs().map { it.secondProfileId })
            // The worker's bot opens as an ordinary chat, not as an ended one.
            val row = dialogs.findViewById<RecyclerView>(R.id.recyclerViewDialogsUsersPhoto)
            waitUntil("the three new pairs in the row") { row.childCount == 3 }
            // Finds the worker's bot by id in the adapter's list rather than assuming its place in
            // the row.
            val index = (row.adapter as PairPhotosAdapter).currentList.indexOfFirst { it.profile.user_id == liker.user_id }
            assertTrue(row.getChildAt(index).performClick())
            activity.assertChatWith(liker.name)
            // The input box is shown, which it isn't in an ended chat.
            assertTrue(activity.findViewById<View>(R.id.editTextChatsYourMessage).isShown)
        }
    }

    @Test
    fun nobodyOfTheSoughtGenderShowsTheEmptyStateAndATapSearchesAgain() {
        val me = account("Eve", "female")
        account("Ana", "female")
        // Onboarding is marked done, so the like tab opens on the start button without the intro
        // steps.
        PrefsHelper(context).isOnboardingCompleted = true
        launchMain(me).use { scenario ->
            val activity = scenario.activity()
            val like = activity.shown<LikeFragment>().requireView()
            waitShown(like, R.id.layoutSearchStart)
            click(like, R.id.btnSearchStart)
            // Only another woman exists, so the search finds nobody for Eve and shows the empty
            // state, and no reaction is sent.
            waitUntil("the empty state", clockStepMs = 100) { like.findViewById<View>(R.id.empty_cl).isShown }
            assertTrue("That's everyone for now" in visibleTexts(like))
            assertTrue(server.chats.reactions().isEmpty())

            // Tom joins; he shares no interest with Eve, so he is found by the search without interests.
            val tom = account("Tom", "male", interests = listOf("Chess"), photos = 0)
            // Tapping the empty state searches again and now finds Tom.
            click(like, R.id.empty_cl)
            assertTrue(matchDialog(activity).requireView().let { "It's a match with Tom" in visibleTexts(it) })
            assertTrue(server.chats.arePaired(me.profileId, tom.profileId))
            // Turned, the match still names Tom and opens his chat, with the default picture for no photo
            val turned = scenario.recreate().activity()
            click(matchDialog(turned).requireView().also { assertTrue("It's a match with Tom" in visibleTexts(it)) }, R.id.btn_match_send_message)
            turned.assertChatWith("Tom")
            // Tom has no photos, so the chat shows the default picture, a LayerDrawable.
            assertTrue(turned.shown<ChatsFragment>().requireView().findViewById<ImageView>(R.id.user_photo).drawable is LayerDrawable)
        }
    }

    /**
     * Waits until the like fragment's child tagged match_dialog is resumed.
     */
    private fun matchDialog(activity: MainActivity): MatchDialogFragment = waitFor("the match dialog", clockStepMs = 100) {
        activity.shown<LikeFragment>().childFragmentManager.findFragmentByTag("match_dialog")
            ?.takeIf { it.isResumed } as MatchDialogFragment?
    }
}
