/*
 * Dagger members injector that writes the ViewModelFactory into ProfileFragment's lateinit field.
 * It sets the field directly, which works because a Kotlin lateinit var exposes its backing field
 * with the setter's visibility; making the property private would break this access.
 */
package com.my.project.date.presentation.ui.fragments.profile;

import com.my.project.date.di.factories.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one injected field of ProfileFragment. The static inject methods write one field each
 * and are what the component calls; injectMembers reads every provider once, in field order.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ProfileFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is read once per injected fragment, so an unscoped binding gives each fragment
    // instance its own factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
