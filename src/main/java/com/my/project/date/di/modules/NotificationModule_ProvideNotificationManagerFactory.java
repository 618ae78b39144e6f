/*
 * Supplies AppNotificationManager by calling the stored NotificationModule with a Context resolved
 * at call time. The static provideNotificationManager wraps that call so a null result fails at
 * once.
 */
package com.my.project.date.di.modules;

import android.content.Context;

import com.my.project.date.presentation.managers.AppNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AppNotificationManager through NotificationModule from the bound Context.
 */
public final class NotificationModule_ProvideNotificationManagerFactory implements Factory<AppNotificationManager> {
  /**
   * Given once through create and reused by every get.
   */
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideNotificationManagerFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNotificationManager get() {
    // When the module builds a new AppNotificationManager here, its init block registers the
    // notification channel again, so every get that yields a new instance goes to the system
    // notification service.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationModule_ProvideNotificationManagerFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static AppNotificationManager provideNotificationManager(NotificationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
