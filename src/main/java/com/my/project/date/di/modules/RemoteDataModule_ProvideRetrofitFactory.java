/*
 * Supplies Retrofit by resolving PrefsHelper at call time and passing it, with the stored
 * RemoteDataModule, to the static provideRetrofit, which calls the module and turns a null into an
 * error.
 */
package com.my.project.date.di.modules;

import com.my.project.date.data.local.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance through RemoteDataModule; the prefs helper feeds its auth
 * interceptor.
 */
public final class RemoteDataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Given once through create and shared by all gets.
   */
  private final RemoteDataModule module;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public RemoteDataModule_ProvideRetrofitFactory(RemoteDataModule module,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.module = module;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public Retrofit get() {
    // PrefsHelper is resolved before the module call on each get, so Retrofit is built around the
    // helper the provider returns then.
    return provideRetrofit(module, prefsHelperProvider.get());
  }

  public static RemoteDataModule_ProvideRetrofitFactory create(RemoteDataModule module,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new RemoteDataModule_ProvideRetrofitFactory(module, prefsHelperProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static Retrofit provideRetrofit(RemoteDataModule instance, PrefsHelper prefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(prefsHelper));
  }
}
