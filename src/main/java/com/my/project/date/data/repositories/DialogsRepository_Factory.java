/*
 * Supplies DialogsRepository objects to Dagger. Each get() resolves the three dependencies from
 * the stored providers and passes them to newInstance, which is the only place the repository
 * constructor is called.
 */
package com.my.project.date.data.repositories;

import com.my.project.date.data.datasources.LocalDataSource;
import com.my.project.date.data.datasources.RemoteDataSource;
import com.my.project.date.data.local.PrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogsRepository_Factory implements Factory<DialogsRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public DialogsRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<PrefsHelper> prefsHelperProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DialogsRepository get() {
    // Each call resolves all three providers again and constructs a new repository; nothing is
    // cached here.
    return newInstance(localDataSourceProvider.get(), prefsHelperProvider.get(), remoteDataSourceProvider.get());
  }

  public static DialogsRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new DialogsRepository_Factory(localDataSourceProvider, prefsHelperProvider, remoteDataSourceProvider);
  }

  /**
   * Usable without providers when the local source, preferences helper and remote source are
   * already at hand. The argument order must match the repository constructor.
   */
  public static DialogsRepository newInstance(LocalDataSource localDataSource,
      PrefsHelper prefsHelper, RemoteDataSource remoteDataSource) {
    return new DialogsRepository(localDataSource, prefsHelper, remoteDataSource);
  }
}
