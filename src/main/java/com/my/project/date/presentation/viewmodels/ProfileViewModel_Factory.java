/*
 * A Dagger-style provider for ProfileViewModel. create keeps the repository and analytics
 * providers unresolved. Each get resolves both once and passes them to newInstance, the only
 * caller of the constructor. Since nothing is cached and ProfileViewModel starts a server reload
 * in its init, every get also begins a network request.
 */
package com.my.project.date.presentation.viewmodels;

import com.my.project.date.data.repositories.ProfileRepository;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProfileViewModel from two providers. Every get() call constructs a new
 * view model, and no instance is kept here.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Queried only in get; the resolved repository is not kept.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each provider is queried once per call, in constructor-parameter order. This order must
    // track the view model's constructor.
    return newInstance(profileRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Builds the factory for the component; no provider is touched here.
   */
  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Builds from already resolved dependencies, so the providers are not consulted at all.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      AnalyticsManager analyticsManager) {
    // The argument order must match ProfileViewModel's constructor, which get relies on through
    // this call.
    return new ProfileViewModel(profileRepository, analyticsManager);
  }
}
