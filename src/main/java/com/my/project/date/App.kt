package com.my.project.date

import android.app.Application
import android.content.Context
import androidx.work.Configuration

import com.my.project.date.di.AppComponent
import com.my.project.date.di.DaggerAppComponent
import com.my.project.date.di.factories.CustomWorkerFactory
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.util.sendInstallEvent
import javax.inject.Inject

/**
 * Holds the one Dagger component of the process and gives WorkManager its Configuration, so every
 * worker is built by the injected CustomWorkerFactory.
 */
class App : Application(), Configuration.Provider {

    // Built on first use, in onCreate
    val appComponent: AppComponent by lazy { DaggerAppComponent.builder().context(this).build() }

    @Inject
    lateinit var workerFactory: CustomWorkerFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate() {
        super.onCreate()
        appComponent.inject(this)
        // Install postback: runs once, until the tracker has answered with a click id
        sendInstallEvent(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}

/**
 * App returns its own member property; any other Context defers to applicationContext, which must
 * be the App.
 */
val Context.appComponent: AppComponent
    get() = when (this) {
        is App -> appComponent
        else -> this.applicationContext.appComponent
    }
