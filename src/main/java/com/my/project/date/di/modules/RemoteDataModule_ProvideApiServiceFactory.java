/*
 * Supplies ApiService by resolving Retrofit at call time and handing it, with the stored
 * RemoteDataModule, to the static provideApiService, which calls the module and fails on a null
 * result.
 */
package com.my.project.date.di.modules;

import com.my.project.date.data.remote.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiService implementation through RemoteDataModule from the Retrofit provider.
 */
public final class RemoteDataModule_ProvideApiServiceFactory implements Factory<ApiService> {
  /**
   * The same module instance serves every get.
   */
  private final RemoteDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataModule_ProvideApiServiceFactory(RemoteDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is resolved on each call, so the ApiService is built around whatever Retrofit the
    // provider returns then.
    return provideApiService(module, retrofitProvider.get());
  }

  public static RemoteDataModule_ProvideApiServiceFactory create(RemoteDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static ApiService provideApiService(RemoteDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
