/*
 * Lets the dependency graph create RemoteDataSource, taking ApiService from a provider on each
 * get() call or directly through newInstance.
 */
package com.my.project.date.data.datasources;

import com.my.project.date.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RemoteDataSource over the ApiService provider. Every get() call constructs a new data
 * source, and no instance is kept here.
 */
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // get() asks the provider each time, so two data sources share one ApiService only if that
    // provider returns the same instance.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteDataSource_Factory(apiServiceProvider);
  }

  /**
   * Builds from an already resolved ApiService and bypasses the provider.
   */
  public static RemoteDataSource newInstance(ApiService apiService) {
    return new RemoteDataSource(apiService);
  }
}
