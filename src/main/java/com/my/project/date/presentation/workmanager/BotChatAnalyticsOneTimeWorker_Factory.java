/*
 * Builds BotChatAnalyticsOneTimeWorker objects that need two kinds of input: runtime WorkManager
 * arguments (a context and worker parameters) and three dependencies supplied through providers.
 * The providers are stored once when the factory is built. Each get call pulls a fresh value from
 * every provider and passes it, together with the runtime arguments, to newInstance, which runs
 * the worker constructor.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.my.project.date.data.datasources.LocalDataSource;
import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.presentation.analitycs.AnalyticsManager;

import javax.inject.Provider;

public final class BotChatAnalyticsOneTimeWorker_Factory {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BotChatAnalyticsOneTimeWorker_Factory(
      Provider<LocalDataSource> localDataSourceProvider, Provider<PrefsHelper> prefsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Every provider is queried on each call. Whether two workers share a LocalDataSource,
   * PrefsHelper or AnalyticsManager therefore depends on how those providers are scoped, not on
   * this factory.
   */
  public BotChatAnalyticsOneTimeWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, localDataSourceProvider.get(), prefsHelperProvider.get(), analyticsManagerProvider.get());
  }

  public static BotChatAnalyticsOneTimeWorker_Factory create(
      Provider<LocalDataSource> localDataSourceProvider, Provider<PrefsHelper> prefsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BotChatAnalyticsOneTimeWorker_Factory(localDataSourceProvider, prefsHelperProvider, analyticsManagerProvider);
  }

  /**
   * Takes the dependencies directly rather than through providers, so a worker can be built with
   * hand-made instances and without a factory object.
   */
  public static BotChatAnalyticsOneTimeWorker newInstance(Context appContext,
      WorkerParameters workerParams, LocalDataSource localDataSource, PrefsHelper prefsHelper,
      AnalyticsManager analyticsManager) {
    return new BotChatAnalyticsOneTimeWorker(appContext, workerParams, localDataSource, prefsHelper, analyticsManager);
  }
}
