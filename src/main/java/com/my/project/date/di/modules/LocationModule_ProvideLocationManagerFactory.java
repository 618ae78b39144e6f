/*
 * Supplies LocationManager by calling the stored LocationModule with a Context resolved at call
 * time. The call goes through the static provideLocationManager, which turns a null result into an
 * error.
 */
package com.my.project.date.di.modules;

import android.content.Context;

import com.my.project.date.presentation.managers.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LocationManager through LocationModule from the bound Context.
 */
public final class LocationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  /**
   * Given once through create and reused by every get.
   */
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationManagerFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // Each call resolves the Context again and asks the module again; whether the same manager
    // comes back is up to the module.
    return provideLocationManager(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationManagerFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static LocationManager provideLocationManager(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
