/*
 * Provides the on-device storage: one AppDatabase and one PrefsHelper per component, both created
 * from the Context bound in AppComponent's builder.
 */
package com.my.project.date.di.modules

import android.content.Context
import com.my.project.date.data.local.AppDatabase
import com.my.project.date.data.local.PrefsHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocalDataModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase {
        return AppDatabase.buildDatabase(context)
    }

    @Provides
    @Singleton
    fun providePrefsHelper(context: Context): PrefsHelper {
        return PrefsHelper(context)
    }
}
