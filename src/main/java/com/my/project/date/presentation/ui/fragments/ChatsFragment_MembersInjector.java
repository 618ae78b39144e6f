/*
 * Hands a ChatsFragment its view-model factory, analytics manager and prefs helper. The
 * constructor or create keeps three providers, and injectMembers asks each one for a value and
 * passes it to the matching static setter, which writes the fragment's field directly, so those
 * fields must be reachable from this package. The providers are asked again on every injectMembers
 * call, so whether a fragment gets a shared or a fresh instance is decided by each provider.
 */
package com.my.project.date.presentation.ui.fragments;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.di.factories.ViewModelFactory;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of ChatsFragment. The static inject methods write one field each
 * and are what the component calls; injectMembers reads every provider once, in field order.
 */
public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public ChatsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    // create and the constructor build the same object; create only returns it as the
    // MembersInjector interface.
    return new ChatsFragment_MembersInjector(viewModelFactoryProvider, analyticsManagerProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // If a provider throws, the fields after it stay unset, because the calls run one after
    // another.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  public static void injectViewModelFactory(ChatsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsManager(ChatsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPrefsHelper(ChatsFragment instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
