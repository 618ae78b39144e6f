package com.my.project.date

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.server.Account
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.shownTexts
import com.my.project.date.testing.waitFor
import com.my.project.date.testing.waitUntil
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** My profile on the profile tab, edited and its photos changed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
class ProfileTest : AppTestBase() {

    /**
     * Set by openProfile; view() and list() search it.
     */
    private lateinit var activity: MainActivity
    /**
     * Two photos and the description "Hiker" let the tests check edits and deletions against known
     * values.
     */
    private lateinit var me: Account

    @Before
    fun setUp() {
        me = server.accounts.createAccount("971500000001", "Sam", "male", 631152000L, photos = 2, description = "Hiker")
    }

    /** From the launcher, signed in as [account], to the profile tab. */
    private fun openProfile(account: Account = me, vararg shown: String = arrayOf("Sam", "Hiker")) {
        signIn(account)
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        // Signed in, the launcher activity asks for MainActivity; that recorded intent is launched
        // by hand on the next line.
        ActivityScenario.launch<OnboardingActivity>(Intent(query).setClassName(info.packageName, info.name))
        ActivityScenario.launch<MainActivity>(shadowOf(context as App).nextStartedActivity).onActivity { activity = it }
        view<View>(R.id.navigation_profile).performClick()
        // Waits until every expected text is shown in the profile list; the default expects the
        // setUp account's name and description.
        waitUntil("my profile") { shownTexts(list()).containsAll(shown.toList()) }
    }

    @Test
    fun editedNameAndDescriptionReachTheServer() {
        openProfile()
        // The toolbar edit button enters edit mode here; pressed again, as below, it saves.
        view<View>(R.id.btn_toolbar_edit).performClick()
        waitFor("the edit screen") { view<View>(R.id.btn_edit_nameAge).takeIf { it.isShown } }.performClick()
        waitFor("the name field") { view<EditText>(R.id.tv_main_name).takeIf { it.isFocusable } }.setText("Samuel")
        view<View>(R.id.btn_edit_done_nameAge).performClick()
        // The description row is looked up again at each use rather than held, since its views can
        // change after each click.
        descriptionRow().findViewById<View>(R.id.btn_edit_description).performClick()
        waitFor("the description field") {
            descriptionRow().findViewById<EditText>(R.id.tv_title_gd_subtitle).takeIf { it.isFocusable }
        }.setText("Hiker and cook")
        descriptionRow().findViewById<View>(R.id.btn_edit_done_description).performClick()
        view<View>(R.id.btn_toolbar_edit).performClick()

        // "Profile" shows edit mode has ended and the saved values are shown.
        waitUntil("the saved profile") { shownTexts(list()).containsAll(listOf("Profile", "Samuel", "Hiker and cook")) }
        val stored = server.accounts.profile(me.profileId)!!
        assertEquals("Samuel" to "Hiker and cook", stored.name to stored.description)
    }

    @Test
    fun emptyNameIsRefused() {
        openProfile()
        view<View>(R.id.btn_toolbar_edit).performClick()
        waitFor("the edit screen") { view<View>(R.id.btn_edit_nameAge).takeIf { it.isShown } }.performClick()
        waitFor("the name field") { view<EditText>(R.id.tv_main_name).takeIf { it.isFocusable } }.setText("  ")
        // Saving with a name of spaces must toast, stay in edit mode and send nothing.
        view<View>(R.id.btn_toolbar_edit).performClick()

        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Please, type your name." }
        assertEquals("Edit profile", view<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals("Sam", server.accounts.profile(me.profileId)!!.name)
        // No POST to the profile endpoint was made.
        assertEquals(0, server.requests.count { it.startsWith("POST /api/v1/profile ") })
    }

    @Test
    fun photosAreDeletedAndAdded() {
        openProfile()
        // The two photos from setUp, in the server's order.
        val (first, second) = server.accounts.photosOf(me.profileId)
        view<View>(R.id.btn_edit_photos).performClick()
        waitFor("the photo slots") { view<View>(R.id.btn_delete_photo_1).takeIf { it.isShown } }.performClick()
        // Deleting slot 1 removes the first photo and keeps the second.
        waitUntil("the deleted photo") { server.accounts.photosOf(me.profileId) == listOf(second) }
        waitUntil("one photo left") { "1/3" in shownTexts(list()) }

        val picked = File(context.cacheDir, "picked.jpg")
        picked.outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        view<View>(R.id.btn_add_photos).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The upload gets a longer limit than the other waits.
        waitUntil("the uploaded photo", timeoutMs = 20_000) { server.accounts.photosOf(me.profileId).size == 2 }
        waitUntil("two photos") { "2/3" in shownTexts(list()) }
        // The kept photo stays first and the new one follows it.
        assertEquals(second, server.accounts.photosOf(me.profileId).first())
        assertEquals(null, server.accounts.photo(first.id))
    }

    @Test
    fun ageCountsFullYearsAcrossLeapYears() {
        // Born on today's date in a year whose leap-ness differs from this year's: today is the birthday.
        val today = Calendar.getInstance()
        val year = today[Calendar.YEAR]
        // Searches the four years 27 to 24 back for one whose leap status differs from this
        // year's, so the age rule is tested across a year length change.
        val bornIn = (year - 27..year - 24).first { GregorianCalendar().isLeapYear(it) != GregorianCalendar().isLeapYear(year) }
        // Noon keeps the moment well inside today's date when it is turned into epoch seconds.
        val birthday = (today.clone() as Calendar).apply { set(Calendar.YEAR, bornIn); set(Calendar.HOUR_OF_DAY, 12) }
        val kim = server.accounts.createAccount("971500000002", "Kim", "female", birthday.timeInMillis / 1000)
        openProfile(kim, "Kim")
        // With the birthday falling today, full years are year - bornIn; the message shows the
        // list's texts on failure.
        assertTrue(shownTexts(list()).toString(), "${year - bornIn}" in shownTexts(list()))
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun list(): RecyclerView = view<RecyclerView>(R.id.recyclerView)

    /**
     * The single visible row that shows "About me"; single() fails if none or more than one does.
     */
    private fun descriptionRow(): View = (0 until list().childCount).map { list().getChildAt(it) }
        .single { "About me" in shownTexts(it) }
}
