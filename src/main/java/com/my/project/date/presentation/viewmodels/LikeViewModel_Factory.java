/*
 * A Dagger-style provider for LikeViewModel. A component obtains it through create with three
 * providers, and each get resolves the repository, prefs helper and analytics manager afresh, then
 * passes them to newInstance. Only newInstance calls the constructor, so the argument order is
 * kept in one place. Nothing is cached here, so whether two view models share a dependency depends
 * only on the scope of the providers passed in.
 */
package com.my.project.date.presentation.viewmodels;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.ProfileRepository;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LikeViewModel from three providers. Every get() call constructs a new
 * view model, and no instance is kept here.
 */
public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  /**
   * Resolved again on every get call; this factory never stores the repository it returns.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LikeViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LikeViewModel get() {
    // Each provider is queried once per call, in constructor-parameter order. This order must
    // track the view model's constructor.
    return newInstance(profileRepositoryProvider.get(), prefsHelperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * The component uses this static entry. It only wraps the providers and resolves none of them
   * until get runs.
   */
  public static LikeViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LikeViewModel_Factory(profileRepositoryProvider, prefsHelperProvider, analyticsManagerProvider);
  }

  /**
   * Builds from already resolved dependencies, so the providers are not consulted at all.
   */
  public static LikeViewModel newInstance(ProfileRepository profileRepository,
      PrefsHelper prefsHelper, AnalyticsManager analyticsManager) {
    return new LikeViewModel(profileRepository, prefsHelper, analyticsManager);
  }
}
