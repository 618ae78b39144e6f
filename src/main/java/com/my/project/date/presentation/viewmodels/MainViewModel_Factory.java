/*
 * A Dagger-style provider for MainViewModel. create wraps four providers without resolving them.
 * Each get resolves the profile, chats and dialogs repositories and the prefs helper, one call
 * each, and hands them to newInstance, the single place where the constructor is called. No view
 * model or dependency is cached, so whether instances share a repository is decided by the
 * providers' own scopes.
 */
package com.my.project.date.presentation.viewmodels;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.ChatsRepository;
import com.my.project.date.data.repositories.DialogsRepository;
import com.my.project.date.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainViewModel from four providers. Every get() call constructs a new
 * view model, and no instance is kept here.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Every provider field is read only in get; the constructor stores it as given.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<DialogsRepository> dialogsRepositoryProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public MainViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.dialogsRepositoryProvider = dialogsRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Each provider is queried once per call, in constructor-parameter order. This order must
    // track the view model's constructor.
    return newInstance(profileRepositoryProvider.get(), chatsRepositoryProvider.get(), dialogsRepositoryProvider.get(), prefsHelperProvider.get());
  }

  /**
   * Entry point for the component. It defers all resolution until get is called, so building the
   * factory triggers no repository creation.
   */
  public static MainViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new MainViewModel_Factory(profileRepositoryProvider, chatsRepositoryProvider, dialogsRepositoryProvider, prefsHelperProvider);
  }

  /**
   * Builds from already resolved dependencies, so the providers are not consulted at all.
   */
  public static MainViewModel newInstance(ProfileRepository profileRepository,
      ChatsRepository chatsRepository, DialogsRepository dialogsRepository, PrefsHelper prefsHelper) {
    // The positions here must match MainViewModel's parameters exactly. A swap between two
    // parameters of the same type would compile but wire the wrong object, so a constructor change
    // needs the matching edit in both get and newInstance.
    return new MainViewModel(profileRepository, chatsRepository, dialogsRepository, prefsHelper);
  }
}
