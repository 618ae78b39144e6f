/*
 * Starts the app through its launcher entry: launcherIntent asks the package manager for the
 * manifest's launcher activity, and ActivityScenario runs it against the StandInServer that
 * AppTestBase keeps. One test waits for the onboarding fragment, then saves the rendered window
 * and prints its texts. The other test signs in first and expects a hand-over to MainActivity.
 */
package com.my.project.date

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.fragments.onboarding.OnboardingMainFragment
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start and the start command (`mvn -B test -Dtest=StartTest`): the launcher activity of the manifest,
 * with App as the application, against the server stand-in; the screen goes to a PNG and its texts
 * to the console.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest : AppTestBase() {

    private fun launcherIntent(): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test when the manifest declares no launcher activity for this
        // package, or more than one.
        val info = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return Intent(query).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun firstRunShowsTheOnboardingScreen() {
        assertTrue(context is App)
        ActivityScenario.launch<OnboardingActivity>(launcherIntent()).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil("the onboarding screen") {
                    // The onboarding fragment is looked for one level down, among the child
                    // fragments of each top-level fragment. isResumed skips a fragment that is
                    // added but not yet on screen.
                    activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                        .any { it is OnboardingMainFragment && it.isResumed }
                }
                val root = activity.window.decorView
                // The bitmap takes the laid-out decor view's size. With w360dp-h640dp-xhdpi
                // (density 2) that is about 720 by 1280 pixels.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/screenshots/start.png")
                file.parentFile!!.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val texts = visibleTexts(activity)
                println("Screen (${file.path}):\n  " + texts.joinToString("\n  "))
                assertTrue(texts.toString(), texts.isNotEmpty())
            }
        }
    }

    @Test
    fun signedInRunGoesToTheMainScreen() {
        // The account exists on the server and its token is in preferences before the launch, so
        // the app starts as it would after a finished sign-in.
        signIn(server.accounts.createAccount("971501234567", "Sam", "male", 631152000L))
        ActivityScenario.launch<OnboardingActivity>(launcherIntent()).use {
            // Robolectric records activities started through the application without running them.
            // nextStartedActivity takes the latest one, so only its class name is compared.
            val next = shadowOf(context as App).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        }
    }
}
