/*
 * Provides one LocationManager per component, built from the Context bound in AppComponent's
 * builder.
 */
package com.my.project.date.di.modules

import android.content.Context
import com.my.project.date.presentation.managers.LocationManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocationModule {

    @Provides
    @Singleton
    fun provideLocationManager(context: Context): LocationManager {
        return LocationManager(context)
    }
}
