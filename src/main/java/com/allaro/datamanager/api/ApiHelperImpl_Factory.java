/*
 * Creates ApiHelperImpl objects for the injector from providers of the build flavor, the API
 * service and the OkHttp client. On each call, get() resolves the flavor and the client but passes
 * the ApiService provider itself, so obtaining the service is left to ApiHelperImpl.
 */
package com.allaro.datamanager.api;

import okhttp3.OkHttpClient;

import com.allaro.datamanager.flavor.BuildFlavor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiHelperImpl_Factory implements Factory<ApiHelperImpl> {
  private final Provider<BuildFlavor> buildFlavorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiHelperImpl_Factory(Provider<BuildFlavor> buildFlavorProvider,
      Provider<ApiService> apiServiceProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.buildFlavorProvider = buildFlavorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiHelperImpl get() {
    // Because the provider is passed instead of apiServiceProvider.get(), no ApiService is
    // requested while this factory builds the helper.
    return newInstance(buildFlavorProvider.get(), apiServiceProvider, okHttpClientProvider.get());
  }

  public static ApiHelperImpl_Factory create(Provider<BuildFlavor> buildFlavorProvider,
      Provider<ApiService> apiServiceProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiHelperImpl_Factory(buildFlavorProvider, apiServiceProvider, okHttpClientProvider);
  }

  public static ApiHelperImpl newInstance(BuildFlavor buildFlavor,
      Provider<ApiService> apiServiceProvider, OkHttpClient okHttpClient) {
    return new ApiHelperImpl(buildFlavor, apiServiceProvider, okHttpClient);
  }
}
