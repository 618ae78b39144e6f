/*
 * An end-to-end test against the fake server from AppTestBase. Launching the launcher activity
 * must store a click id that matches one recorded attribution click carrying the server's region,
 * send one install postback for it, and log an onboarding_opened report with this package as
 * app_id. The test then checks the registration postback, that the click id is fetched again after
 * it is cleared, and that BranchEvent logs a purchase with the given price.
 */
package com.my.project.date

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.util.BranchEvent
import com.my.project.date.presentation.util.Prefs
import com.my.project.date.presentation.util.sendEventPostback
import com.my.project.date.presentation.util.sendInstallEvent
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.waitFor
import com.my.project.date.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

/** The install postback App sends on start, event postbacks, AnalyticsManager's reports and the Branch event. */
class AnalyticsTest : AppTestBase() {

    /**
     * The !! fails the test at once if the package has no launcher activity.
     */
    private fun launcherIntent(): Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    @Test
    fun startSendsTheInstallPostbackAndTheScreenItsAnalytics() {
        ActivityScenario.launch<OnboardingActivity>(launcherIntent()).use {
            val clickId = waitFor("the stored click id") { Prefs(context).clickId }
            // single fails on zero or several matches, so a duplicated click request for the same
            // id fails the test here.
            val click = server.attribution.clicks.single { it.status.guid == clickId }
            assertEquals(server.attribution.region, click.request.geo) // from the geo lookup
            val install = server.attribution.postbacks.single { it.clickId == clickId }
            assertEquals("install" to true, install.event to install.knownClick)

            val report = waitFor("the onboarding report") {
                server.logs.entries.firstOrNull { "onboarding_opened" in it.error_text }
            }
            assertEquals(context.packageName, report.app_id)
            // error_text holds a JSON object. Parsing it checks the event field exactly, unlike
            // the substring search that found the entry.
            assertEquals("onboarding_opened", JsonParser.parseString(report.error_text).asJsonObject["event"].asString)

            sendEventPostback(context, "registration")
            waitUntil("the registration postback") {
                server.attribution.postbacks.any { it.clickId == clickId && it.event == "registration" && it.knownClick }
            }
            // A later start asks for no second click id
            val clicks = server.attribution.clicks.size
            sendInstallEvent(context)
            assertEquals(clicks, server.attribution.clicks.size)
            // A tracker that answers the install postback with no body: the click id is kept all the same
            Prefs(context).clickId = null
            server.attribution.postbackAnswer = ""
            sendInstallEvent(context)
            // getOrNull(clicks) looks at the first click recorded after the saved count, that is
            // the new one, and waits until its guid equals the stored id.
            waitUntil("the new click id stored") { server.attribution.clicks.getOrNull(clicks)?.status?.guid.let { it != null && it == Prefs(context).clickId } }

            BranchEvent.logEvent(context, 4.99)
            val event = io.branch.referral.util.BranchEvent.loggedEvents.last()
            assertEquals("PURCHASE" to context.packageName, event.name to event.packageName)
            // A delta of 0.0 requires exactly the price that was passed in.
            assertEquals(4.99, event.contentItems.single().contentMetadata.price!!, 0.0)
        }
    }
}
