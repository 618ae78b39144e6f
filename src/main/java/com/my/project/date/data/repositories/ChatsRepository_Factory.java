/*
 * Builds ChatsRepository instances for Dagger. The factory holds one Provider per constructor
 * dependency, and each get() pulls a value from all four providers and hands them to newInstance,
 * which calls the repository constructor. create and the public constructor are two equivalent
 * ways to build the factory, and newInstance can be called directly when the dependencies are
 * already resolved.
 */
package com.my.project.date.data.repositories;

import com.my.project.date.data.datasources.LocalDataSource;
import com.my.project.date.data.datasources.RemoteDataSource;
import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.presentation.managers.AppNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsRepository_Factory implements Factory<ChatsRepository> {
  /**
   * The four providers are stored as given and only read in get(). Whether they return shared or
   * new objects is decided by whoever supplies them.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  public ChatsRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<PrefsHelper> prefsHelperProvider, Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
  }

  @Override
  public ChatsRepository get() {
    // Providers are queried in constructor-argument order on every call, and a new ChatsRepository
    // is returned each time. Any reuse of instances must come from scoping applied outside this
    // factory.
    return newInstance(localDataSourceProvider.get(), prefsHelperProvider.get(), remoteDataSourceProvider.get(), appNotificationManagerProvider.get());
  }

  public static ChatsRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider) {
    return new ChatsRepository_Factory(localDataSourceProvider, prefsHelperProvider, remoteDataSourceProvider, appNotificationManagerProvider);
  }

  public static ChatsRepository newInstance(LocalDataSource localDataSource,
      PrefsHelper prefsHelper, RemoteDataSource remoteDataSource,
      AppNotificationManager appNotificationManager) {
    return new ChatsRepository(localDataSource, prefsHelper, remoteDataSource, appNotificationManager);
  }
}
