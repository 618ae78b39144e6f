/*
 * Implements Dagger's MembersInjector for OnboardingActivity by writing provider values directly
 * into its lateinit fields. Kotlin exposes their backing fields with the setter's visibility.
 */
package com.my.project.date.presentation.ui.activities;

import com.my.project.date.di.factories.ViewModelFactory;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected fields of OnboardingActivity. The static inject methods write one field
 * each and are what the component calls; injectMembers reads every provider once, in field order.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers without resolving them; get() is called only inside injectMembers.
   */
  public OnboardingActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingActivity_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Sets analytics first, then the factory. Repeating the call replaces both fields with whatever
   * the providers return at that time.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsManager(OnboardingActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectViewModelFactory(OnboardingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
