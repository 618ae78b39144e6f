/*
 * Builds the app's Dagger object graph from the eight listed modules, using one Context supplied
 * at build time for every provider that takes a Context. Callers build it once through Builder.
 * They then call an inject overload to fill the @Inject fields of a screen or the App, or pull the
 * worker factory and analytics sender directly.
 */
package com.my.project.date.di

import android.content.Context
import com.my.project.date.App
import com.my.project.date.di.factories.CustomWorkerFactory
import com.my.project.date.di.modules.AnalyticsModule
import com.my.project.date.di.modules.LocalDataModule
import com.my.project.date.di.modules.LocationModule
import com.my.project.date.di.modules.NotificationModule
import com.my.project.date.di.modules.RemoteDataModule
import com.my.project.date.di.modules.RepositoryModule
import com.my.project.date.di.modules.ViewModelModule
import com.my.project.date.di.modules.WorkManagerModule
import com.my.project.date.presentation.analitycs.AnalyticsSender
import com.my.project.date.presentation.ui.activities.MainActivity
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.ui.fragments.ChatsFragment
import com.my.project.date.presentation.ui.fragments.DialogsFragment
import com.my.project.date.presentation.ui.fragments.LikeFragment
import com.my.project.date.presentation.ui.fragments.ProfileDialogFragment
import com.my.project.date.presentation.ui.fragments.profile.ProfileFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton providers in the modules give one instance per component object, so the database, HTTP
 * client and managers are shared only while the same component is reused.
 */
@Singleton
@Component(
    modules = [
        RemoteDataModule::class,
        LocalDataModule::class,
        ViewModelModule::class,
        WorkManagerModule::class,
        LocationModule::class,
        NotificationModule::class,
        RepositoryModule::class,
        AnalyticsModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * The Context passed here is what every module provider taking a Context receives; build()
         * fails if this was not called first.
         */
        @BindsInstance
        fun context(context: Context): Builder

        fun build(): AppComponent
    }

    /**
     * Dagger injects members by the declared parameter type, so each new screen class needs its
     * own overload here.
     */
    fun inject(fragment: DialogsFragment)
    fun inject(fragment: ChatsFragment)
    fun inject(fragment: ProfileDialogFragment)
    fun inject(fragment: LikeFragment)
    fun inject(activity: OnboardingActivity)
    fun inject(activity: MainActivity)
    fun inject(fragment: ProfileFragment)
    fun inject(app: App)

    fun workerFactory(): CustomWorkerFactory

    fun analyticsSender(): AnalyticsSender
}
