/*
 * Exposes BotLikeWorker_Factory through the BotLikeWorkerFactory interface. Each create call
 * passes its context and worker parameters to the delegate's get, which supplies the injected
 * dependencies itself.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BotLikeWorkerFactory_Impl implements BotLikeWorkerFactory {
  private final BotLikeWorker_Factory delegateFactory;

  BotLikeWorkerFactory_Impl(BotLikeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BotLikeWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Returns a provider that holds one adapter instance and hands back that same object on every
   * get.
   */
  public static Provider<BotLikeWorkerFactory> create(BotLikeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BotLikeWorkerFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from returning Dagger's Provider type.
   */
  public static dagger.internal.Provider<BotLikeWorkerFactory> createFactoryProvider(
      BotLikeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BotLikeWorkerFactory_Impl(delegateFactory));
  }
}
