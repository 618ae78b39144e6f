/*
 * Supplies AnalyticsSender by resolving ApiService at call time and passing it, with the stored
 * RemoteDataModule, to the static provideAnalyticsSender. That method calls the module and turns a
 * null into an error. The sender is built around whatever ApiService the provider returns at that
 * moment.
 */
package com.my.project.date.di.modules;

import com.my.project.date.data.remote.api.ApiService;
import com.my.project.date.presentation.analitycs.AnalyticsSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AnalyticsSender through RemoteDataModule over the ApiService provider.
 */
public final class RemoteDataModule_ProvideAnalyticsSenderFactory implements Factory<AnalyticsSender> {
  /**
   * Given once through create and shared by all gets.
   */
  private final RemoteDataModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RemoteDataModule_ProvideAnalyticsSenderFactory(RemoteDataModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AnalyticsSender get() {
    // The ApiService provider is resolved before the module is called, on every get.
    return provideAnalyticsSender(module, apiServiceProvider.get());
  }

  public static RemoteDataModule_ProvideAnalyticsSenderFactory create(RemoteDataModule module,
      Provider<ApiService> apiServiceProvider) {
    return new RemoteDataModule_ProvideAnalyticsSenderFactory(module, apiServiceProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static AnalyticsSender provideAnalyticsSender(RemoteDataModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSender(apiService));
  }
}
