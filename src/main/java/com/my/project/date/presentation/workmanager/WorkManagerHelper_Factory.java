/*
 * A Dagger-style provider for WorkManagerHelper. create wraps a context provider, and each get
 * resolves the context and builds a new helper through newInstance. Nothing is cached between
 * calls.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WorkManagerHelper from the context provider. Every get() call constructs a new helper,
 * and no instance is kept here.
 */
public final class WorkManagerHelper_Factory implements Factory<WorkManagerHelper> {
  /**
   * Read only in get; the resolved context is not stored here.
   */
  private final Provider<Context> contextProvider;

  public WorkManagerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManagerHelper get() {
    return newInstance(contextProvider.get());
  }

  public static WorkManagerHelper_Factory create(Provider<Context> contextProvider) {
    return new WorkManagerHelper_Factory(contextProvider);
  }

  /**
   * Builds from an already resolved context and bypasses the provider.
   */
  public static WorkManagerHelper newInstance(Context context) {
    return new WorkManagerHelper(context);
  }
}
