/*
 * Dagger factory for DialogsViewModel: get resolves the dialogs and chats repositories in
 * constructor order and passes them to newInstance. DialogsViewModel starts a refresh in init, so
 * every get call also starts a server sync on the new instance.
 */
package com.my.project.date.presentation.viewmodels;

import com.my.project.date.data.repositories.ChatsRepository;
import com.my.project.date.data.repositories.DialogsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DialogsViewModel from two providers. Every get() call constructs a new
 * view model, and no instance is kept here.
 */
public final class DialogsViewModel_Factory implements Factory<DialogsViewModel> {
  /**
   * Stored unresolved; each provider is read only when get runs.
   */
  private final Provider<DialogsRepository> dialogsRepositoryProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  public DialogsViewModel_Factory(Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<ChatsRepository> chatsRepositoryProvider) {
    this.dialogsRepositoryProvider = dialogsRepositoryProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
  }

  @Override
  public DialogsViewModel get() {
    // Each provider is queried once per call, in constructor-parameter order. This order must
    // track the view model's constructor.
    return newInstance(dialogsRepositoryProvider.get(), chatsRepositoryProvider.get());
  }

  public static DialogsViewModel_Factory create(
      Provider<DialogsRepository> dialogsRepositoryProvider,
      Provider<ChatsRepository> chatsRepositoryProvider) {
    return new DialogsViewModel_Factory(dialogsRepositoryProvider, chatsRepositoryProvider);
  }

  /**
   * Builds from already resolved dependencies, so the providers are not consulted at all.
   */
  public static DialogsViewModel newInstance(DialogsRepository dialogsRepository,
      ChatsRepository chatsRepository) {
    // A change to DialogsViewModel's parameters must be mirrored here, in get and in create.
    return new DialogsViewModel(dialogsRepository, chatsRepository);
  }
}
