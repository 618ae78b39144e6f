/*
 * Subclasses read server and context as properties that look up the shared instances on every
 * access. They use signIn to skip the login screens and visibleTexts to read the screen. The
 * companion's @BeforeClass hook and resetStandInServer bracket each class and each test around the
 * sandbox's one StandInServer.shared().
 */
package com.my.project.date.testing

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.server.Account
import com.my.project.date.server.StandInServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Shared base of the job tests: Robolectric (SDK from robolectric.properties) with the server
 * stand-in running and the app pointed at it (system property date.server).
 *
 * Robolectric creates the Application before @Before, so the stand-in starts in a @BeforeClass, which
 * Robolectric runs inside the sandbox before the first test's Application. There is one stand-in per
 * sandbox class loader (one for the whole run unless tests ask for other sandbox settings); its state
 * is reset after every test, so each test starts from an empty server, as the app starts from a fresh
 * install.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    /** The running stand-in (its stores: accounts, chats, mail, sms, logs, bot, attribution). */
    protected val server: StandInServer
        get() = standInServer()

    /** The application context (App). */
    protected val context: Context
        get() = ApplicationProvider.getApplicationContext()

    /** Stores [account]'s token and profile id in the app's preferences, as a finished sign-in does. */
    protected fun signIn(account: Account) {
        // Both values must be written before the activity is launched, as StartTest does, for the
        // launched app to start signed in.
        val prefs = PrefsHelper(context)
        prefs.userToken = account.token
        prefs.myProfileId = account.profileId
    }

    /** The texts of the shown TextViews (and subclasses) of [activity]'s window, top to bottom in tree order. */
    protected fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The texts of the shown TextViews (and subclasses) under [root], in tree order. */
    protected fun visibleTexts(root: View): List<String> = shownTexts(root)

    @After
    fun resetStandInServer() {
        // @After runs even when the test fails, so a failing test leaves no accounts, chats or
        // logs behind for the next one.
        server.reset()
    }

    companion object {
        /** The sandbox's stand-in, started on first use; points date.server at it. */
        @JvmStatic
        fun standInServer(): StandInServer = StandInServer.shared()

        @JvmStatic
        @BeforeClass
        fun startStandInServer() {
            standInServer()
        }
    }
}
