/*
 * Decides at launch whether to leave for MainActivity or show the onboarding navigation graph,
 * whose fragments call onPhoneValidationEnd and onRegistrationEnd here. Both hand the work to
 * OnboardingMainViewModel and take its callbacks back on the main thread. A received token and
 * profile id are saved first; a non-zero id then loads the profile, and a zero id moves the graph
 * to registration.
 */
package com.my.project.date.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.my.project.date.R
import com.my.project.date.appComponent
import com.my.project.date.data.remote.api.response.GetTokenResponse
import com.my.project.date.databinding.ActivityOnboardingBinding
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel
import java.io.File
import javax.inject.Inject

/**
 * Launcher: sign-in and registration, or straight on to the main screen once a token and a profile
 * id are stored.
 */
class OnboardingActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared by every onboarding fragment, so the entered data outlives each step.
     */
    lateinit var viewModel: OnboardingMainViewModel

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Looked up on every access, so it works only after setContentView. Before that the fragment
     * is missing and the cast throws.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.onboarding_fragment_container) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[OnboardingMainViewModel::class.java]

        // On this path the content view is never set and binding stays uninitialized, so nothing
        // may touch binding or navController after openMainScreen here.
        if (viewModel.isProfileExist()) {
            openMainScreen()
            return
        }

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) analyticsManager.logEvent("onboarding_opened")
    }

    /**
     * The code is verified: the token of the number (or e-mail) is stored, then a known account
     * loads its profile and opens the main screen, a new one goes to registration.
     */
    fun onPhoneValidationEnd() {
        // The thread of the callback isn't fixed here, so the result is moved to the main thread
        // before any UI work.
        viewModel.getToken { response ->
            runOnUiThread { onTokenReceived(response) }
        }
    }

    private fun onTokenReceived(response: GetTokenResponse?) {
        // The answer can arrive after the user has left. A finishing or destroyed activity must
        // not show a toast or navigate.
        if (isFinishing || isDestroyed) return
        // Nothing is saved on failure, so the user stays on the current step and can retry.
        if (response == null || response.token.isEmpty()) {
            Toast.makeText(this, "Sign-in failed. Please try again.", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.saveToken(response.token)
        viewModel.saveProfileId(response.profile_id)

        if (response.profile_id != 0L) {
            analyticsManager.logEvent("login", mapOf("profile_id" to response.profile_id))
            viewModel.getProfile(response.profile_id) {
                runOnUiThread { openMainScreen() }
            }
        } else {
            // Either login step can lead here, and each has its own action to registration. Any
            // other current destination, or none, takes the phone step's action, and navigate
            // throws if that action doesn't start from there.
            val action = if (navController.currentDestination?.id == R.id.loginStep2EmailFragment) {
                R.id.action_loginStep2EmailFragment_to_registrationStep1Fragment
            } else {
                R.id.action_loginStep2Fragment_to_registrationStep1Fragment
            }
            navController.navigate(action)
        }
    }

    /**
     * Creates the profile on the server with the registration data and the compressed photos.
     */
    fun onRegistrationEnd(photos: List<File> = emptyList()) {
        viewModel.createAccount(this, photos) {
            runOnUiThread { openMainScreen() }
        }
    }

    private fun openMainScreen() {
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes onboarding from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }
}
