/*
 * Provides a single AnalyticsManager per component, built from the AnalyticsSender of
 * RemoteDataModule and the shared PrefsHelper of LocalDataModule.
 */
package com.my.project.date.di.modules

import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.presentation.analitycs.AnalyticsManager
import com.my.project.date.presentation.analitycs.AnalyticsSender
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalyticsManager(
        analyticsSender: AnalyticsSender,
        prefsHelper: PrefsHelper
    ): AnalyticsManager {
        return AnalyticsManager(analyticsSender, prefsHelper)
    }
}
