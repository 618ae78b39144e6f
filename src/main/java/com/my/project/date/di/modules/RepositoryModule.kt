/*
 * Provides one ProfileRepository per component, combining the local and remote data sources with
 * the PrefsHelper singleton from LocalDataModule.
 */
package com.my.project.date.di.modules

import com.my.project.date.data.datasources.LocalDataSource
import com.my.project.date.data.datasources.RemoteDataSource
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.repositories.ProfileRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * The argument order must match ProfileRepository's constructor: local source, prefs, then
     * remote source.
     */
    @Provides
    @Singleton
    fun provideProfileRepo(
        localDataSource: LocalDataSource,
        prefsHelper: PrefsHelper,
        remoteDataSource: RemoteDataSource,
    ): ProfileRepository = ProfileRepository(localDataSource, prefsHelper, remoteDataSource)
}
