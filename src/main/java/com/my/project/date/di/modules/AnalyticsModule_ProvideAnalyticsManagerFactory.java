/*
 * Supplies AnalyticsManager to the component. create stores the sender and prefs providers, and
 * get resolves both at call time and passes them to the static provideAnalyticsManager, which
 * calls the module and rejects a null. Because provideAnalyticsManager is public and static, it
 * also builds a manager from instances already in hand.
 */
package com.my.project.date.di.modules;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.presentation.analitycs.AnalyticsManager;
import com.my.project.date.presentation.analitycs.AnalyticsSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AnalyticsManager through AnalyticsModule, a Kotlin object, so no module instance is
 * held and the provider method is reached through INSTANCE.
 */
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call resolves both providers, sender first, and asks the module again; nothing is kept
    // here between calls.
    return provideAnalyticsManager(analyticsSenderProvider.get(), prefsHelperProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(analyticsSenderProvider, prefsHelperProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static AnalyticsManager provideAnalyticsManager(AnalyticsSender analyticsSender,
      PrefsHelper prefsHelper) {
    // INSTANCE is the Kotlin object's single instance, which is why neither create nor this method
    // takes a module argument.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsManager(analyticsSender, prefsHelper));
  }
}
