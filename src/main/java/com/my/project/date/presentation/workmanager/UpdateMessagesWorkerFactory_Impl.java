/*
 * Lets code that depends on the UpdateMessagesWorkerFactory interface build UpdateMessagesWorker
 * objects. Each create call passes only the runtime context and worker parameters to
 * UpdateMessagesWorker_Factory.get, and that factory adds the injected dependencies.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateMessagesWorkerFactory_Impl implements UpdateMessagesWorkerFactory {
  private final UpdateMessagesWorker_Factory delegateFactory;

  UpdateMessagesWorkerFactory_Impl(UpdateMessagesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateMessagesWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps one adapter in InstanceFactory, so the returned provider always yields the same adapter
   * object.
   */
  public static Provider<UpdateMessagesWorkerFactory> create(
      UpdateMessagesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateMessagesWorkerFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's Provider.
   */
  public static dagger.internal.Provider<UpdateMessagesWorkerFactory> createFactoryProvider(
      UpdateMessagesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateMessagesWorkerFactory_Impl(delegateFactory));
  }
}
