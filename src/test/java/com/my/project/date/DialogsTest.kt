/*
 * Checks the chats tab's dialogs list against data set up on the fake server. It covers which
 * layout shows for no, one or many pairs, how chats with messages are ordered and marked unread,
 * and how rows and images open a chat. Each test builds its accounts and messages first, then
 * launches the main screen through MainScreenTestBase. Later server changes are brought in with
 * pullToRefresh, which plays a real touch drag on the SwipeRefreshLayout. After each navigation,
 * the fragment's view is fetched again with shown.
 */
package com.my.project.date

import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.my.project.date.presentation.ui.fragments.ChatsFragment
import com.my.project.date.presentation.ui.fragments.DialogsFragment
import com.my.project.date.presentation.ui.fragments.LikeFragment
import com.my.project.date.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dialogs list, its states, the refresh from the server and opening a chat. */
class DialogsTest : MainScreenTestBase() {

    @Test
    fun chatsWithMessagesAreListedNewestFirstAndATapOpensTheChat() {
        val me = account("Sam", "male")
        val ana = account("Ana", "female")
        val bea = account("Bea", "female")
        val cleo = account("Cleo", "female")
        // In epoch seconds, the unit addMessage takes; the messages below are placed 120, 60 and
        // 30 s before now.
        val now = System.currentTimeMillis() / 1000
        // Three pairs, but only Ana and Bea get messages; Cleo stays a pair without a chat.
        listOf(ana, bea, cleo).forEach { server.chats.makePair(me.profileId, it.profileId) }
        server.chats.addMessage(ana.profileId, me.profileId, "Hi Sam", now - 120)
        server.chats.addMessage(me.profileId, ana.profileId, "Hello Ana", now - 60)
        server.chats.addMessage(bea.profileId, me.profileId, "Coffee?", now - 30)
        launchMain(me).use { scenario ->
            val activity = scenario.activity()
            activity.tab(R.id.navigation_chats)
            val dialogs = activity.shown<DialogsFragment>().requireView()
            waitShown(dialogs, R.id.layoutDialogsHasMessages)
            val rows = dialogs.findViewById<RecyclerView>(R.id.recyclerViewDialogs)
            // Two rows: Bea's (30 s old) above Ana's (60 s old). Cleo has no row.
            waitUntil("two rows") { rows.childCount == 2 }
            assertEquals(listOf("Bea", "Coffee?"), visibleTexts(rows.getChildAt(0)).take(2))
            // Ana's row shows the chat's newest message, my own "Hello Ana", not her earlier one.
            assertEquals(listOf("Ana", "Hello Ana"), visibleTexts(rows.getChildAt(1)).take(2))
            assertTrue("2 chats" in visibleTexts(dialogs))
            // Cleo, paired but not written to yet, is in the row of new pairs above the list.
            // (her profile may land in Room after the pairs, so the row fills a moment later)
            waitUntil("Cleo in the new pairs") {
                dialogs.findViewById<RecyclerView>(R.id.recyclerViewDialogsUsersPhoto).adapter!!.itemCount == 1
            }
            assertFalse(dialogs.findViewById<View>(R.id.imageNoPairsUsers).isShown)

            // Ana's new message, brought by a pull, marks her chat unread until it is opened.
            server.chats.addMessage(ana.profileId, me.profileId, "Are you free tonight?")
            // The pull fetches Ana's new message, which moves her row above Bea's with the unread
            // badge and sets the tab badge to 1.
            pullToRefresh(dialogs.findViewById(R.id.swipeRefreshLayoutDialogsLoader))
            val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
            waitUntil("the unread row and badge") {
                visibleTexts(rows.getChildAt(0)).take(2) == listOf("Ana", "Are you free tonight?") &&
                    rows.getChildAt(0).findViewById<View>(R.id.alarmBadge).isShown && nav.getBadge(R.id.navigation_chats)?.number == 1
            }
            // Bea's row stays read.
            assertFalse(rows.getChildAt(1).findViewById<View>(R.id.alarmBadge).isShown)
            assertTrue(rows.getChildAt(0).performClick())
            activity.assertChatWith("Ana")
            activity.back()
            // Back on the list, the view is fetched anew; it must show both rows read and the tab
            // badge hidden.
            val read = activity.shown<DialogsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewDialogs)
            waitUntil("read again") {
                read.childCount == 2 && !read.getChildAt(0).findViewById<View>(R.id.alarmBadge).isShown &&
                    nav.getBadge(R.id.navigation_chats)?.isVisible == false
            }
        }
    }

    @Test
    fun noPairsThenOneThenManyAfterARefreshFromTheServer() {
        val me = account("Sam", "male")
        val ana = account("Ana", "female")
        launchMain(me).use { scenario ->
            val activity = scenario.activity()
            activity.tab(R.id.navigation_chats)
            var dialogs = activity.shown<DialogsFragment>().requireView()
            // With no pairs the empty layout shows, and its button leads to the like tab.
            waitShown(dialogs, R.id.layoutViewDialogsNoPairs)
            assertTrue("You have no pairs yet" in visibleTexts(dialogs))
            click(dialogs, R.id.go_to_swipe_button)
            activity.shown<LikeFragment>()

            // Ana's like is expected to show as a pair once the chats tab is opened again, without
            // a pull.
            server.chats.react(ana.profileId, me.profileId, like = true)
            activity.tab(R.id.navigation_chats)
            dialogs = activity.shown<DialogsFragment>().requireView()
            waitShown(dialogs, R.id.layoutViewDialogsOnePair)
            assertTrue("You got a new pair!" in visibleTexts(dialogs))

            // Two more pairs, one without photos, show up after a pull to refresh.
            listOf(account("Bea", "female"), account("Cleo", "female", photos = 0))
                .forEach { server.chats.makePair(me.profileId, it.profileId) }
            // After the pull, three pairs switch the list to the many-pairs layout.
            pullToRefresh(dialogs.findViewById(R.id.swipeRefreshLayoutDialogsLoader))
            waitShown(dialogs, R.id.layoutViewDialogsManyPairs)
            val images = listOf(R.id.imageManyPairs1, R.id.imageManyPairs2, R.id.imageManyPairs3).map { dialogs.findViewById<ImageView>(it) }
            assertTrue(images.all { it.isShown })
            // Only the third image is a LayerDrawable, the default picture for the pair without
            // photos; Ana and Bea each have one photo.
            assertEquals(listOf(false, false, true), images.map { it.drawable is LayerDrawable })
            // Tapping the stacked images opens Ana's chat.
            click(dialogs, R.id.customImages)
            activity.assertChatWith("Ana")
            // The row of new pairs above opens each of them.
            val opened = (0 until 3).map { index ->
                activity.back()
                // Each pass goes back first, so the row is taken from the new list view, and three
                // children are awaited before the tap.
                val row = activity.shown<DialogsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewDialogsUsersPhoto)
                waitUntil("the three new pairs in the row") { row.isShown && row.childCount == 3 }
                assertTrue(row.getChildAt(index).performClick())
                // Records the name that the chat's toolbar shows.
                activity.shown<ChatsFragment>().requireView().findViewById<TextView>(R.id.toolbar_username).text.toString()
            }
            // Compared as a set, so the row's order isn't assumed.
            assertEquals(setOf("Ana", "Bea", "Cleo"), opened.toSet())
        }
    }

    /** A finger pulling the list down from its top, as far as it goes, then letting go. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // A pull while the screen's own refresh still runs is dropped by the view model
        waitUntil("no refresh running") { !layout.isRefreshing }
        // One down time shared by every event of the gesture, as a single continuous touch needs.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0).also { layout.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 40f) }
        touch(MotionEvent.ACTION_UP, 810f)
        // Releasing after that pull must leave the layout in the refreshing state.
        assertTrue(layout.isRefreshing)
        // The spinner's settle animation ends in View.onAnimationEnd, which starts the refresh; Robolectric
        // runs view animations without that call, so the test makes it once the animation is over.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.single { it.javaClass.simpleName == "CircleImageView" }
        waitUntil("the spinner settled", clockStepMs = 50) { spinner.animation == null }
        // Called once, after the animation has cleared, so the refresh is started only once.
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // The refresh is over when the layout stops refreshing.
        waitUntil("the refresh") { !layout.isRefreshing }
    }
}
