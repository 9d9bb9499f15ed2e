package com.allaro.datamanager.api;

import ck.x_2;

import com.allaro.datamanager.flavor.BuildFlavor;

import og.a_2;

import rf.d_2;

public final class ApiHelperImpl_Factory implements d_2<ApiHelperImpl> {
  private final a_2<BuildFlavor> buildFlavorProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<x_2> okHttpClientProvider;

  public ApiHelperImpl_Factory(a_2<BuildFlavor> buildFlavorProvider,
      a_2<ApiService> apiServiceProvider, a_2<x_2> okHttpClientProvider) {
    this.buildFlavorProvider = buildFlavorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiHelperImpl get() {
    // The ApiService provider is passed as is, not resolved, so this get() never creates an
    // ApiService; the other two dependencies are resolved here.
    return newInstance(buildFlavorProvider.get(), apiServiceProvider, okHttpClientProvider.get());
  }

  public static ApiHelperImpl_Factory create(a_2<BuildFlavor> buildFlavorProvider,
      a_2<ApiService> apiServiceProvider, a_2<x_2> okHttpClientProvider) {
    return new ApiHelperImpl_Factory(buildFlavorProvider, apiServiceProvider, okHttpClientProvider);
  }

  public static ApiHelperImpl newInstance(BuildFlavor buildFlavor,
      a_2<ApiService> apiServiceProvider, x_2 okHttpClient) {
    return new ApiHelperImpl(buildFlavor, apiServiceProvider, okHttpClient);
  }
}
