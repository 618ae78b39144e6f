/*
 * Dagger factory for ChatsViewModel. create and the constructor only store the five providers, get
 * resolves them and hands the values to newInstance, and newInstance calls the Kotlin constructor.
 * The argument order everywhere is chats repository, profile repository, prefs helper, WorkManager
 * helper, analytics manager, which matches ChatsViewModel's constructor.
 */
package com.my.project.date.presentation.viewmodels;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.ChatsRepository;
import com.my.project.date.data.repositories.ProfileRepository;
import com.my.project.date.presentation.analitycs.AnalyticsManager;
import com.my.project.date.presentation.workmanager.WorkManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChatsViewModel from five providers. Every get() call constructs a new
 * view model, and no instance is kept here.
 */
public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  /**
   * The providers themselves are stored, not their values, so each dependency is resolved at get
   * time; an unscoped binding can yield a different object on every call.
   */
  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<WorkManagerHelper> workManagerHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Construction only stores references; no provider is called, so building the factory creates
   * none of the dependencies.
   */
  public ChatsViewModel_Factory(Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.workManagerHelperProvider = workManagerHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChatsViewModel get() {
    // Each provider is queried once per call, in constructor-parameter order. This order must
    // track the view model's constructor.
    return newInstance(chatsRepositoryProvider.get(), profileRepositoryProvider.get(), prefsHelperProvider.get(), workManagerHelperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static ChatsViewModel_Factory create(
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChatsViewModel_Factory(chatsRepositoryProvider, profileRepositoryProvider, prefsHelperProvider, workManagerHelperProvider, analyticsManagerProvider);
  }

  /**
   * Builds from already resolved dependencies, so the providers are not consulted at all.
   */
  public static ChatsViewModel newInstance(ChatsRepository chatsRepository,
      ProfileRepository profileRepository, PrefsHelper prefsHelper,
      WorkManagerHelper workManagerHelper, AnalyticsManager analyticsManager) {
    // The only constructor call for ChatsViewModel in this class: a change to its parameters must
    // be mirrored here, in get and in create.
    return new ChatsViewModel(chatsRepository, profileRepository, prefsHelper, workManagerHelper, analyticsManager);
  }
}
