/*
 * Supplies ProfileRepository from the stored RepositoryModule plus a local data source, a prefs
 * helper and a remote data source resolved from their providers at call time. get passes all three
 * to the static provideProfileRepo, which calls the module and rejects a null result. Callers that
 * already hold the instances can use that static method directly.
 */
package com.my.project.date.di.modules;

import com.my.project.date.data.datasources.LocalDataSource;
import com.my.project.date.data.datasources.RemoteDataSource;
import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ProfileRepository through RepositoryModule. Providers are queried in the order local,
 * prefs, remote, matching provideProfileRepo.
 */
public final class RepositoryModule_ProvideProfileRepoFactory implements Factory<ProfileRepository> {
  /**
   * Given once through create and passed unchanged to every module call.
   */
  private final RepositoryModule module;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideProfileRepoFactory(RepositoryModule module,
      Provider<LocalDataSource> localDataSourceProvider, Provider<PrefsHelper> prefsHelperProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ProfileRepository get() {
    // All three dependencies exist before the module runs. If one provider throws, the providers
    // after it are not asked and the module is not called.
    return provideProfileRepo(module, localDataSourceProvider.get(), prefsHelperProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get.
   */
  public static RepositoryModule_ProvideProfileRepoFactory create(RepositoryModule module,
      Provider<LocalDataSource> localDataSourceProvider, Provider<PrefsHelper> prefsHelperProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new RepositoryModule_ProvideProfileRepoFactory(module, localDataSourceProvider, prefsHelperProvider, remoteDataSourceProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static ProfileRepository provideProfileRepo(RepositoryModule instance,
      LocalDataSource localDataSource, PrefsHelper prefsHelper, RemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepo(localDataSource, prefsHelper, remoteDataSource));
  }
}
