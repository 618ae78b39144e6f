package com.my.project.date

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.android.material.textfield.TextInputLayout
import com.my.project.date.data.local.AppDatabase
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.fragments.onboarding.OnboardingMainFragment
import com.my.project.date.presentation.ui.fragments.onboarding.login.LoginStep1EmailFragment
import com.my.project.date.presentation.ui.fragments.onboarding.login.LoginStep1Fragment
import com.my.project.date.presentation.ui.fragments.onboarding.login.LoginStep2EmailFragment
import com.my.project.date.presentation.ui.fragments.onboarding.login.LoginStep2Fragment
import com.my.project.date.presentation.ui.fragments.onboarding.registration.RegistrationStep1Fragment
import com.my.project.date.presentation.ui.fragments.onboarding.registration.RegistrationStep2Fragment
import com.my.project.date.presentation.ui.fragments.onboarding.registration.RegistrationStep3Fragment
import com.my.project.date.presentation.ui.fragments.onboarding.registration.RegistrationStep4Fragment
import com.my.project.date.presentation.ui.fragments.onboarding.registration.RegistrationStep5Fragment
import com.my.project.date.testing.AppTestBase
import com.my.project.date.testing.advanceClock
import com.my.project.date.testing.waitFor
import com.my.project.date.testing.waitUntil
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast

/** Phone sign-in, e-mail sign-in and registration, from the launcher against the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingTest : AppTestBase() {

    /**
     * The live OnboardingActivity; launch() and the recreate callback both assign it, and screen()
     * reads it on every poll.
     */
    private lateinit var activity: OnboardingActivity

    @Test
    fun phoneSignInOfAKnownAccountOpensTheMainScreenWithItsProfile() {
        // The account exists before launch, so the code screen signs in and registration is
        // skipped.
        val account = server.accounts.createAccount("971501234567", "Sam", "male", 631152000L)
        val httpLog = mutableListOf<String>()
        val okHttpLogger = Logger.getLogger(OkHttpClient::class.java.name)
        // Captures every record OkHttp's logger publishes, so the test can check after the run
        // what was logged.
        val handler = object : Handler() {
            // publish can run on whatever thread does the logging, so the list is only touched
            // under its own lock.
            override fun publish(record: LogRecord) { synchronized(httpLog) { httpLog += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLogger.addHandler(handler)
        launch().use {
            signInByPhone("501234567", "971501234567")
            // Leaving within the 2 s the check mark shows ends nothing but the screen
            screen<LoginStep2Fragment>().run {
                waitUntil("the check mark") { view<View>(R.id.otp_view_state).isShown }
                click(R.id.btn_main_element_back)
            }
            // Runs the clock past the 2 s the check mark shows; its delayed move to the main
            // screen must not fire once the screen has been left.
            advanceClock(2000)
            awaitPhoneInput().typeDone(R.id.textInputEditTextPhone, "501234567")
            // A second SMS shows that a fresh code was requested instead of the first being
            // reused.
            waitUntil("a second code") { server.sms.sent.size == 2 }
            screen<LoginStep2Fragment>().view<EditText>(R.id.otp_view).setText(server.sms.lastCodeFor("971501234567"))
            awaitMainScreen()
        }
        okHttpLogger.removeHandler(handler)
        assertEquals(account.token, PrefsHelper(context).userToken)
        assertEquals("Sam", storedProfile(account.profileId)?.name)
        // The HTTP log holds no credentials
        assertTrue(synchronized(httpLog) { httpLog.any { "/token" in it } && httpLog.none { account.token in it } })
    }

    @Test
    fun emailSignInWhenSmsIsDownLeadsANewAccountToRegistration() {
        // With SMS down, Log in leads to the e-mail steps instead of the phone input.
        server.sms.available = false
        launch().use { scenario ->
            screen<OnboardingMainFragment>().click(R.id.btn_Login)
            val step1 = screen<LoginStep1EmailFragment>()
            // The address has no @, so the field shows email_input_error and the flow stays on
            // this step.
            step1.typeDone(R.id.textInputEditTextEmail, "ann.example.com")
            assertEquals(context.getString(R.string.email_input_error), step1.errorOf(R.id.textInputLayoutEmail))
            step1.typeDone(R.id.textInputEditTextEmail, "ann@example.com")
            val code = waitFor("the mailed code") { server.mail.lastCodeMailedTo("ann@example.com") }
            val step2 = screen<LoginStep2EmailFragment>()
            assertEquals(context.getString(R.string.agreement), step2.view<TextView>(R.id.textAgreement).text.toString())
            val retrieve = step2.view<TextView>(R.id.tv_retrieve_code)
            waitUntil("the countdown") { retrieve.text.startsWith("Retrieve your registration code in") }
            scenario.assertCountdownRunsOnInTheBackground(retrieve)
            step2.view<EditText>(R.id.otp_view).setText(code)
            // The wait only has to succeed; a new address has no profile, so the code leads into
            // registration.
            screen<RegistrationStep1Fragment>(clockStepMs = 100)
        }
        val account = server.accounts.account("ann@example.com")!!
        assertEquals(account.token, PrefsHelper(context).userToken)
        // profileId stays 0 because registration was only reached, not finished.
        assertEquals(0L, account.profileId)
    }

    @Test
    fun registrationOfANewNumberCreatesTheProfileAndOpensTheMainScreen() {
        // The install postback must already be on the server before the app starts.
        waitUntil("the install postback") { server.attribution.postbacks.any { it.event == "install" } }
        launch().use {
            signInByPhone("502223344", "971502223344")
            val step1 = screen<RegistrationStep1Fragment>(clockStepMs = 100)
            step1.view<EditText>(R.id.textInputEditTextName).setText("Ann")
            step1.click(R.id.autoCompleteTextViewGender)
            ShadowListPopupWindow.getLatestListPopupWindow().listView!!.run {
                // Position 1 is the second entry of the gender list; the profile check below
                // expects "female" from it.
                performItemClick(getChildAt(1), 1, 1L)
            }
            step1.click(R.id.autoCompleteTextViewAge)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                // DatePickerDialog months start at zero, so 4 is May, matching LocalDate.of(1995,
                // 5, 17) in the check below.
                updateDate(1995, 4, 17)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle()
            }
            // Turned before Next: the picked date stays
            it.recreate().onActivity { a -> activity = a }
            screen<RegistrationStep1Fragment>().click(R.id.btn_goToStep2)
            screen<RegistrationStep2Fragment>().run {
                view<EditText>(R.id.textInputEditTextDescription).setText("Hiking and jazz")
                click(R.id.btn_goToStep3)
            }
            screen<RegistrationStep3Fragment>().click(R.id.mb_goal3)
            screen<RegistrationStep4Fragment>().run {
                val group = view<View>(R.id.container_registration_interests)
                listOf("Music", "Art").forEach { group.findViewWithText(it).performClick() }
                click(R.id.btn_goToStep5)
            }
            val step5 = screen<RegistrationStep5Fragment>()
            step5.click(R.id.btn_add_photos)
            // Reads the recreated activity's shadow, which is why the recreate callback reassigned
            // activity.
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            // Hands the picker a file Uri as if a gallery image had been chosen.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(galleryJpeg())))
            step5.click(R.id.btn_goToStep6)
            awaitMainScreen()
        }
        val profileId = server.accounts.account("971502223344")!!.profileId
        val profile = server.accounts.profile(profileId)!!
        assertEquals("Ann", profile.name)
        assertEquals("female", profile.gender)
        // The stored birthday is the epoch second of local midnight on the picked date.
        assertEquals(LocalDate.of(1995, 5, 17).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), profile.birthday)
        assertEquals("Hiking and jazz", profile.description)
        // Music and Art follow the first entry in the order they were clicked.
        assertEquals(listOf("Friendship", "Music", "Art"), profile.interests)
        // The upload, log event, postbacks and Room write can arrive after the main screen opens,
        // so each is waited for rather than checked at once.
        waitUntil("the photo upload") { server.accounts.photosOf(profileId).size == 1 }
        waitUntil("the registration event") {
            server.logs.lines.any { "\"event\":\"registration\"" in it && "\"profile_id\":$profileId" in it }
        }
        waitUntil("the registration postback") { server.attribution.postbacks.any { it.event == "registration" } }
        waitUntil("my profile with its photo in Room") {
            // Room's photo list must equal the server's, which holds only once the profile is
            // stored after the upload.
            storedProfile(profileId)?.let { it.name == "Ann" && it.photos == server.accounts.photosOf(profileId) } == true
        }
    }

    /** What the screens check for: a bad number, a number the SMS service refuses, a wrong code, an empty name; each leaves the user a way on. */
    @Test
    fun mistakesOnTheWayAreShownAndTheUserGoesOn() {
        // With region IT, the built-in test number is expected under 395555555555.
        server.sms.region = "IT"
        launch().use { scenario ->
            screen<OnboardingMainFragment>().click(R.id.btn_Login)
            // The built-in test number gets its code by SMS, and the service checks the code typed
            awaitPhoneInput().typeDone(R.id.textInputEditTextPhone, "5555555555")
            val testCode = waitFor("the test number's code") { server.sms.lastCodeFor("395555555555") }
            screen<LoginStep2Fragment>().run {
                // Types whichever of 0000 and 1234 differs from the real code, so the entry is
                // always wrong.
                view<EditText>(R.id.otp_view).setText(if (testCode == "1234") "0000" else "1234")
                waitUntil("the error state") { view<View>(R.id.otp_view_state).isShown }
                // Leaving within the 3 s the error shows
                server.sms.region = "AE"
                click(R.id.btn_main_element_back)
            }
            advanceClock(3000)
            // Only the wrong code for the test number was checked, so exactly one verification
            // exists.
            assertEquals("395555555555", server.sms.verifications.single().phone)
            val step1 = awaitPhoneInput()
            // A number this short is refused on the device with phone_input_error, and no SMS is
            // sent.
            step1.typeDone(R.id.textInputEditTextPhone, "12345")
            assertEquals(context.getString(R.string.phone_input_error), step1.errorOf(R.id.textInputLayoutPhone))
            assertEquals(1, server.sms.sent.size) // the test number's, none for the bad number
            // The server refuses this number; the app must toast and keep the user on step 1.
            server.sms.refuse("971509998877")
            step1.typeDone(R.id.textInputEditTextPhone, "509998877")
            waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Phone number is not supported! Please try another one." }
            assertTrue(step1.isResumed)
            step1.typeDone(R.id.textInputEditTextPhone, "503334455")
            val code = waitFor("the SMS code") { server.sms.lastCodeFor("971503334455") }
            val step2 = screen<LoginStep2Fragment>()
            // The agreement text on the code screen is whatever footer the SMS service gives.
            assertEquals(server.sms.footer, step2.view<TextView>(R.id.textAgreement).text.toString())
            scenario.assertCountdownRunsOnInTheBackground(step2.view(R.id.tv_retrieve_code))
            val otp = step2.view<EditText>(R.id.otp_view)
            // The code input shows its 4 digit slots, and after a wrong code an error icon in each
            val slots = 4 * 32 * context.resources.displayMetrics.density
            assertTrue(otp.width >= slots)
            otp.setText(if (code == "0000") "1111" else "0000")
            val state = step2.view<View>(R.id.otp_view_state)
            // isLaidOut is needed so width and height are real before the view is drawn into a
            // bitmap.
            waitUntil("the error state") { state.isShown && state.isLaidOut }
            assertTrue(state.width >= slots)
            val shot = Bitmap.createBitmap(state.width, state.height, Bitmap.Config.ARGB_8888).also { state.draw(Canvas(it)) }
            // width / 8 is the middle of the first of four equal slots, where its error underline
            // is drawn.
            assertEquals(context.getColor(R.color.error_underline), shot.getPixel(state.width / 8, state.height / 2))
            // After the 3 s error display, the code input comes back cleared for a new try.
            advanceClock(3000)
            assertTrue(otp.isShown && otp.text.isEmpty())
            otp.setText(code)
            val registration = screen<RegistrationStep1Fragment>(clockStepMs = 100)
            // A name of spaces only must be refused like an empty one.
            registration.view<EditText>(R.id.textInputEditTextName).setText("  ")
            registration.click(R.id.btn_goToStep2)
            assertEquals("Please, type your name.", registration.errorOf(R.id.textInputLayoutName))
            assertTrue(registration.isResumed)
        }
        // The account exists but has no profile, since registration stopped at step 1.
        assertEquals(0L, server.accounts.account("971503334455")!!.profileId)
    }

    /**
     * Starts whatever the manifest marks as launcher for this package, so the test follows the
     * real entry point.
     */
    private fun launch(): ActivityScenario<OnboardingActivity> {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test unless exactly one launcher activity is found.
        val info = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        val intent = Intent(query).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Stores the instance at once so screen() has an activity to search.
        return ActivityScenario.launch<OnboardingActivity>(intent).also { it.onActivity { a -> activity = a } }
    }

    /** Log in, a valid local number (the region comes from the SMS service) and the code it sent. */
    private fun signInByPhone(localNumber: String, phone: String) {
        // Expects a fresh start on the main onboarding screen; later steps depend on which account
        // the number belongs to.
        screen<OnboardingMainFragment>().click(R.id.btn_Login)
        awaitPhoneInput().typeDone(R.id.textInputEditTextPhone, localNumber)
        // The number the server texts is the local digits behind the region prefix, e.g. 501234567
        // becomes 971501234567.
        val code = waitFor("the SMS code") { server.sms.lastCodeFor(phone) }
        screen<LoginStep2Fragment>().view<EditText>(R.id.otp_view).setText(code)
    }

    /**
     * The step fragment can be resumed before the phone field is shown, so both are waited for.
     */
    private fun awaitPhoneInput(): LoginStep1Fragment = screen<LoginStep1Fragment>().also { step ->
        waitUntil("the phone input") { step.view<View>(R.id.textInputLayoutPhone).isShown }
    }

    /** Back from the background after the code screen's minute, the countdown has run on to the retrieve link. */
    private fun ActivityScenario<OnboardingActivity>.assertCountdownRunsOnInTheBackground(retrieve: TextView) {
        // CREATED takes the activity through pause and stop, as when the app goes to the
        // background; RESUMED brings it back.
        moveToState(Lifecycle.State.CREATED)
        moveToState(Lifecycle.State.RESUMED)
        // A minute of clock time must end the countdown even though part of it passed while the
        // activity was in the background.
        advanceClock(60_000)
        assertEquals(context.getString(R.string.you_can_retrieve_registration_code), retrieve.text.toString())
    }

    /**
     * Only checks the start request recorded on the App; Robolectric records started activities
     * instead of launching them.
     */
    private fun awaitMainScreen() = waitUntil("the main screen", clockStepMs = 100) {
        // peek leaves the recorded intent in place instead of taking it.
        shadowOf(context as App).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
    }

    /** The resumed screen of the onboarding graph, once it is [T]. */
    private inline fun <reified T : Fragment> screen(clockStepMs: Long = 0): T = waitFor(T::class.java.simpleName, clockStepMs = clockStepMs) {
        // The container's fragment holds the steps as its children; the last child is returned
        // only when it is of type T and resumed, so a step that is still leaving is not taken.
        activity.supportFragmentManager.findFragmentById(R.id.onboarding_fragment_container)
            ?.childFragmentManager?.fragments?.lastOrNull()?.takeIf { it is T && it.isResumed } as T?
    }

    /**
     * requireView throws if the fragment has no view, which fails the test at once.
     */
    private fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    /**
     * Idling afterwards runs the work the click posted to the main looper before the next check.
     */
    private fun Fragment.click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * Sets the text and fires the Done action, as the keyboard's Done key would, then lets the
     * result run.
     */
    private fun Fragment.typeDone(id: Int, text: String) = view<EditText>(id).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    /**
     * Null when the layout shows no error.
     */
    private fun Fragment.errorOf(id: Int): String? = view<TextInputLayout>(id).error?.toString()

    /**
     * single() fails unless exactly one view in the subtree shows the text.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** A photo in "the gallery": a JPEG file the picker hands back. */
    private fun galleryJpeg(): File = File(context.cacheDir, "gallery.jpg").apply {
        // A solid-coloured 640×480 bitmap is enough to stand for a photo.
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
        // Quality 90; the test only needs a readable JPEG file.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The profile as the app's Room database holds it (read off the main thread, as Room requires). */
    private fun storedProfile(id: Long): Profile? = Executors.newSingleThreadExecutor().submit(Callable {
        // Each call builds its own database instance and closes it in finally; get() blocks the
        // test until the read is done and rethrows any failure.
        AppDatabase.buildDatabase(context).run { try { profileDao().getProfileById(id) } finally { close() } }
    }).get()
}
