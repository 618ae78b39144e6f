/*
 * Builds BotLikeWorker objects from runtime WorkManager arguments plus a DialogsRepository and a
 * PrefsHelper drawn from providers. The providers are captured at construction. get resolves both
 * of them on every call and passes them to newInstance, which invokes the worker constructor.
 * create is a static shorthand for the constructor.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.DialogsRepository;

import javax.inject.Provider;

public final class BotLikeWorker_Factory {
  private final Provider<DialogsRepository> dialogsRepositoryProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public BotLikeWorker_Factory(Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.dialogsRepositoryProvider = dialogsRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  /**
   * Both providers are resolved on each call. Whether workers share repository or prefs instances
   * is decided by the providers' scoping.
   */
  public BotLikeWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dialogsRepositoryProvider.get(), prefsHelperProvider.get());
  }

  public static BotLikeWorker_Factory create(Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new BotLikeWorker_Factory(dialogsRepositoryProvider, prefsHelperProvider);
  }

  /**
   * Accepts ready-made dependencies, which allows a worker to be built without going through
   * providers.
   */
  public static BotLikeWorker newInstance(Context appContext, WorkerParameters workerParams,
      DialogsRepository dialogsRepository, PrefsHelper prefsHelper) {
    return new BotLikeWorker(appContext, workerParams, dialogsRepository, prefsHelper);
  }
}
