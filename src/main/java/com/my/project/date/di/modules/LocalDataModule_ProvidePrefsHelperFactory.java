/*
 * Supplies PrefsHelper by passing the stored LocalDataModule and a Context resolved at call time
 * to the static providePrefsHelper, which delegates to the module and fails on a null result. The
 * database and this helper come from the same module type, each through its own factory.
 */
package com.my.project.date.di.modules;

import android.content.Context;

import com.my.project.date.data.local.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PrefsHelper through LocalDataModule. Every get() call builds a new helper; the component
 * wraps this factory in DoubleCheck to keep one.
 */
public final class LocalDataModule_ProvidePrefsHelperFactory implements Factory<PrefsHelper> {
  private final LocalDataModule module;

  private final Provider<Context> contextProvider;

  public LocalDataModule_ProvidePrefsHelperFactory(LocalDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelper get() {
    // The Context provider is queried first, then the module is asked with it.
    return providePrefsHelper(module, contextProvider.get());
  }

  public static LocalDataModule_ProvidePrefsHelperFactory create(LocalDataModule module,
      Provider<Context> contextProvider) {
    return new LocalDataModule_ProvidePrefsHelperFactory(module, contextProvider);
  }

  /**
   * A null from the module method fails here, not later in a consumer.
   */
  public static PrefsHelper providePrefsHelper(LocalDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefsHelper(context));
  }
}
