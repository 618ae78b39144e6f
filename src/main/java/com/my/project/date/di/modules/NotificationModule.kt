/*
 * Provides one AppNotificationManager per component, created from the Context given to
 * AppComponent's builder.
 */
package com.my.project.date.di.modules

import android.content.Context
import com.my.project.date.presentation.managers.AppNotificationManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): AppNotificationManager {
        return AppNotificationManager(context)
    }
}
