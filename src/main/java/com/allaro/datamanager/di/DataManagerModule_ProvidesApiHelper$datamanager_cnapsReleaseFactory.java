/*
 * Supplies the ApiHelper binding for Dagger: get() takes an ApiHelperImpl from its provider and
 * passes it through the module's provides method, which decides the ApiHelper that callers
 * receive. The module and the provider are set once at construction and are shared by every get()
 * call.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import com.allaro.datamanager.api.ApiHelper;
import com.allaro.datamanager.api.ApiHelperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory implements Factory<ApiHelper> {
  private final DataManagerModule module;

  private final Provider<ApiHelperImpl> apiHelperProvider;

  public DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory(
      DataManagerModule module, Provider<ApiHelperImpl> apiHelperProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    // The provider is asked again on every call, so any reuse of one ApiHelperImpl comes from that
    // provider and not from this factory.
    return providesApiHelper$datamanager_cnapsRelease(module, apiHelperProvider.get());
  }

  public static DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory create(
      DataManagerModule module, Provider<ApiHelperImpl> apiHelperProvider) {
    return new DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory(module, apiHelperProvider);
  }

  public static ApiHelper providesApiHelper$datamanager_cnapsRelease(DataManagerModule instance,
      ApiHelperImpl apiHelper) {
    ApiHelper helper = instance.providesApiHelper$datamanager_cnapsRelease(apiHelper);
    // Throws NullPointerException if the module returns null, so a null never reaches an injection
    // site.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
