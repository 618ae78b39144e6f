/*
 * Injects its fields, builds MainViewModel, then ties the bottom navigation to the NavHostFragment
 * and feeds the unread count from PrefsHelper into the chats badge. Background work, the opening
 * analytics event and the permission prompt run only on a fresh start, never on recreation.
 * Location reaches MainViewModel two ways: on each onStart, and from the permission result when
 * fine or coarse location was just granted. Every destination change refreshes MainViewModel.
 */
package com.my.project.date.presentation.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.my.project.date.R
import com.my.project.date.appComponent
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.databinding.ActivityMainBinding
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.managers.LocationManager
import com.my.project.date.presentation.viewmodels.MainViewModel
import com.my.project.date.presentation.workmanager.WorkManagerHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Main screen: the like, chats and profile tabs under a bottom navigation with the unread count.
 */
class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var prefsHelper: PrefsHelper

    private lateinit var binding: ActivityMainBinding
    private lateinit var mainViewModel: MainViewModel

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. A missing key reads as null rather than true. Either location grant is enough,
     * since the user may allow only approximate location. The notification result is not acted on.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                granted[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                updateLocation()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit fields are already set if
        // anything restored during super.onCreate reads them. Reading one before injection throws
        // UninitializedPropertyAccessException.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // mainViewModel must exist before setupNavigation, because the destination listener calls
        // refresh at once for the current destination.
        mainViewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        setupNavigation()
        observeUnreadCount()

        // Null only on the first creation, so a rotation does not reschedule work, log the event
        // again or prompt again.
        if (savedInstanceState == null) {
            scheduleBackgroundWork()
            analyticsManager.logEvent("main_screen_opened", mapOf("profile_id" to prefsHelper.myProfileId))
            requestPermissionsIfNeeded()
        }
    }

    override fun onStart() {
        super.onStart()
        // Fresh on every return to the app, so the search looks around where I am now.
        updateLocation()
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // The chat has its own input bar at the bottom.
            binding.bottomNavView.isVisible = destination.id != R.id.chatsFragment
            mainViewModel.refresh()
        }
    }

    private fun observeUnreadCount() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting when the activity stops and starts again on
                // onStart, so the badge updates only while the activity is visible. Example: a
                // count of 3 shows a badge with 3, and a count of 0 keeps the badge but hides it.
                prefsHelper.newMessagesCountFlow.collect { count ->
                    val badge = binding.bottomNavView.getOrCreateBadge(R.id.navigation_chats)
                    badge.number = count
                    badge.isVisible = count > 0
                }
            }
        }
    }

    /**
     * Periodic message sync and bot likes; both keep their schedule when already queued.
     */
    private fun scheduleBackgroundWork() {
        // Built on the application context, which outlives this activity.
        val workManagerHelper = WorkManagerHelper(applicationContext)
        workManagerHelper.scheduleMessageUpdateWork()
        workManagerHelper.scheduleBotLike()
    }

    /**
     * Location for the search, notifications for new messages and matches; asked once together,
     * only for what is not granted yet.
     */
    private fun requestPermissionsIfNeeded() {
        val missing = mutableListOf<String>()
        // Fine and coarse are asked together, so the user can pick either precision.
        if (!locationManager.hasPermission()) {
            missing += Manifest.permission.ACCESS_FINE_LOCATION
            missing += Manifest.permission.ACCESS_COARSE_LOCATION
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
        // added. Example: on API 34 with location granted and notifications denied, the array
        // holds only POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            missing += Manifest.permission.POST_NOTIFICATIONS
        }
        // With nothing missing, no prompt is shown at all.
        if (missing.isNotEmpty()) permissionsLauncher.launch(missing.toTypedArray())
    }

    private fun updateLocation() {
        locationManager.getLastLocation { latitude, longitude ->
            mainViewModel.updateLocation(latitude, longitude)
        }
    }
}
