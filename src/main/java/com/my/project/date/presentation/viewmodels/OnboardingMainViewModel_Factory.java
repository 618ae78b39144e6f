/*
 * A Dagger-style provider for OnboardingMainViewModel. create stores three providers unresolved.
 * Each get resolves the profile repository, prefs helper and analytics manager once each and
 * forwards them to newInstance, which alone calls the constructor. No instance is cached here, so
 * sharing of those dependencies between view models is decided by the providers' scopes.
 */
package com.my.project.date.presentation.viewmodels;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.ProfileRepository;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OnboardingMainViewModel from three providers. Every get() call constructs a new
 * view model, and no instance is kept here.
 */
public final class OnboardingMainViewModel_Factory implements Factory<OnboardingMainViewModel> {
  /**
   * Queried only inside get; the factory never holds the resolved repository.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OnboardingMainViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OnboardingMainViewModel get() {
    // Each provider is queried once per call, in constructor-parameter order. This order must
    // track the view model's constructor.
    return newInstance(profileRepositoryProvider.get(), prefsHelperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Used by the component to build the factory. No provider is resolved until get runs.
   */
  public static OnboardingMainViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OnboardingMainViewModel_Factory(profileRepositoryProvider, prefsHelperProvider, analyticsManagerProvider);
  }

  /**
   * Builds from already resolved dependencies, so the providers are not consulted at all.
   */
  public static OnboardingMainViewModel newInstance(ProfileRepository profileRepository,
      PrefsHelper prefsHelper, AnalyticsManager analyticsManager) {
    // The argument order must follow the view model's constructor; get depends on it through this
    // method.
    return new OnboardingMainViewModel(profileRepository, prefsHelper, analyticsManager);
  }
}
