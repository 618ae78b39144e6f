/*
 * Hands a LikeFragment its view-model factory and prefs helper. The providers are kept from the
 * constructor or create, and on each call injectMembers asks each one for a value and writes it
 * through the matching static setter straight into the fragment's field. LikeFragment reads both
 * fields as lateinit properties once its view exists, so this has to run before that.
 */
package com.my.project.date.presentation.ui.fragments;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.di.factories.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected fields of LikeFragment. The static inject methods write one field each and
 * are what the component calls; injectMembers reads every provider once, in field order.
 */
public final class LikeFragment_MembersInjector implements MembersInjector<LikeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public LikeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<LikeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new LikeFragment_MembersInjector(viewModelFactoryProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(LikeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The prefs helper is written after the factory, so if the factory provider throws, it stays
    // unset.
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  public static void injectViewModelFactory(LikeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefsHelper(LikeFragment instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
