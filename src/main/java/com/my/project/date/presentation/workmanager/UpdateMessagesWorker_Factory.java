/*
 * Builds UpdateMessagesWorker objects by combining the runtime WorkManager context and worker
 * parameters with five dependencies: dialogs, profile and chats repositories, the app notification
 * manager and PrefsHelper. The five providers are stored at construction and resolved only when
 * get runs. get hands the resolved values to newInstance, which calls the worker constructor.
 * create wraps the constructor so callers can obtain a factory statically.
 */
package com.my.project.date.presentation.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.my.project.date.data.local.PrefsHelper;
import com.my.project.date.data.repositories.ChatsRepository;
import com.my.project.date.data.repositories.DialogsRepository;
import com.my.project.date.data.repositories.ProfileRepository;
import com.my.project.date.presentation.managers.AppNotificationManager;

import javax.inject.Provider;

public final class UpdateMessagesWorker_Factory {
  private final Provider<DialogsRepository> dialogsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  /**
   * The providers are only stored here and none is resolved, so building the factory does not
   * create any repository or manager.
   */
  public UpdateMessagesWorker_Factory(Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.dialogsRepositoryProvider = dialogsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  /**
   * Every provider is resolved afresh on each call, in the order the worker constructor expects
   * its arguments. Whether successive workers share instances depends on the providers' scoping. A
   * provider that throws makes this call throw, and no worker is built.
   */
  public UpdateMessagesWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dialogsRepositoryProvider.get(), profileRepositoryProvider.get(), chatsRepositoryProvider.get(), appNotificationManagerProvider.get(), prefsHelperProvider.get());
  }

  public static UpdateMessagesWorker_Factory create(
      Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new UpdateMessagesWorker_Factory(dialogsRepositoryProvider, profileRepositoryProvider, chatsRepositoryProvider, appNotificationManagerProvider, prefsHelperProvider);
  }

  /**
   * Takes already resolved dependencies, so a worker can be constructed directly without
   * providers. The argument order matches the UpdateMessagesWorker constructor exactly.
   */
  public static UpdateMessagesWorker newInstance(Context appContext, WorkerParameters workerParams,
      DialogsRepository dialogsRepository, ProfileRepository profileRepository,
      ChatsRepository chatsRepository, AppNotificationManager appNotificationManager,
      PrefsHelper prefsHelper) {
    return new UpdateMessagesWorker(appContext, workerParams, dialogsRepository, profileRepository, chatsRepository, appNotificationManager, prefsHelper);
  }
}
