/*
 * Adapts BotChatAnalyticsOneTimeWorker_Factory to the BotChatAnalyticsWorkerFactory interface.
 * Code that holds only the interface can then build a worker by passing a context and worker
 * parameters, and each create call forwards to the delegate's get.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BotChatAnalyticsWorkerFactory_Impl implements BotChatAnalyticsWorkerFactory {
  private final BotChatAnalyticsOneTimeWorker_Factory delegateFactory;

  BotChatAnalyticsWorkerFactory_Impl(BotChatAnalyticsOneTimeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BotChatAnalyticsOneTimeWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps a single adapter in InstanceFactory, so every get on the returned provider yields that
   * same adapter object.
   */
  public static Provider<BotChatAnalyticsWorkerFactory> create(
      BotChatAnalyticsOneTimeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BotChatAnalyticsWorkerFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns Dagger's own Provider type.
   */
  public static dagger.internal.Provider<BotChatAnalyticsWorkerFactory> createFactoryProvider(
      BotChatAnalyticsOneTimeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BotChatAnalyticsWorkerFactory_Impl(delegateFactory));
  }
}
