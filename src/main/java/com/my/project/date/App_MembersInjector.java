/*
 * Fills App's worker factory and analytics manager fields once the instance exists, either from
 * two held providers or from values passed straight to the static setters. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers runs.
 */
package com.my.project.date;

import com.my.project.date.di.factories.CustomWorkerFactory;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets App's two @Inject fields. The component calls the static inject methods directly; the
 * provider-based injectMembers is for callers that hold providers instead.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CustomWorkerFactory> workerFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public App_MembersInjector(Provider<CustomWorkerFactory> workerFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<App> create(Provider<CustomWorkerFactory> workerFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new App_MembersInjector(workerFactoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is asked once per injectMembers call, so a provider that builds fresh objects
    // gives every injected App its own factory and manager.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the lateinit backing field, which Kotlin exposes as a public field.
   */
  public static void injectWorkerFactory(App instance, CustomWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * This is the same direct field write as injectWorkerFactory. The two setters are independent
   * and may run in either order.
   */
  public static void injectAnalyticsManager(App instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
