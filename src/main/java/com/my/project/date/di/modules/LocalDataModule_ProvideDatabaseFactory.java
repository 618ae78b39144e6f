/*
 * Supplies AppDatabase by handing the module instance given to create, and the current Context
 * from its provider, to the static provideDatabase. That method calls
 * LocalDataModule.provideDatabase and turns a null result into an error.
 */
package com.my.project.date.di.modules;

import android.content.Context;

import com.my.project.date.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the database through LocalDataModule. Every get() call builds a new database object; the
 * component wraps this factory in DoubleCheck to keep one.
 */
public final class LocalDataModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  /**
   * Supplied once through create and passed on unchanged by every get.
   */
  private final LocalDataModule module;

  private final Provider<Context> contextProvider;

  public LocalDataModule_ProvideDatabaseFactory(LocalDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched from its provider anew on each call, before the module is asked.
    return provideDatabase(module, contextProvider.get());
  }

  public static LocalDataModule_ProvideDatabaseFactory create(LocalDataModule module,
      Provider<Context> contextProvider) {
    return new LocalDataModule_ProvideDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static AppDatabase provideDatabase(LocalDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
