package com.my.project.date.presentation.ui.fragments;

import com.my.project.date.di.factories.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one injected field of DialogsFragment. The static inject methods write one field each
 * and are what the component calls; injectMembers reads every provider once, in field order.
 */
public final class DialogsFragment_MembersInjector implements MembersInjector<DialogsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DialogsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DialogsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DialogsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DialogsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DialogsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
