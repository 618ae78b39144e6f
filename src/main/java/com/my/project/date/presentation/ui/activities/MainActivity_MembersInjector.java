/*
 * Implements Dagger's MembersInjector for MainActivity by assigning each provider's value straight
 * to the activity's field. Kotlin exposes a lateinit property's backing field with its setter's
 * visibility, and that is what makes these direct public writes possible.
 */
package com.my.project.date.presentation.ui.activities;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.di.factories.ViewModelFactory;
import com.my.project.date.presentation.analitycs.AnalyticsManager;
import com.my.project.date.presentation.managers.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four injected fields of MainActivity. The static inject methods write one field each and
 * are what the component calls; injectMembers reads every provider once, in field order.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, locationManagerProvider, analyticsManagerProvider, prefsHelperProvider);
  }

  /**
   * Each get() happens at injection time, so the activity keeps whatever the provider hands out at
   * that moment. Calling this again overwrites all four fields.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  /**
   * Writes the field directly, without any provider, so a single dependency can be set on its own.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationManager(MainActivity instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPrefsHelper(MainActivity instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
