/*
 * Lets the dependency graph create LocalDataSource, taking the database from a provider on each
 * get() call or directly through newInstance.
 */
package com.my.project.date.data.datasources;

import com.my.project.date.data.local.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LocalDataSource over the database provider. Every get() call constructs a new data
 * source, and no instance is kept here.
 */
public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LocalDataSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocalDataSource get() {
    // get() asks the provider every time, so whether several data sources share one database
    // depends on how that provider is scoped.
    return newInstance(appDatabaseProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new LocalDataSource_Factory(appDatabaseProvider);
  }

  /**
   * Builds from an already resolved database and bypasses the provider.
   */
  public static LocalDataSource newInstance(AppDatabase appDatabase) {
    return new LocalDataSource(appDatabase);
  }
}
