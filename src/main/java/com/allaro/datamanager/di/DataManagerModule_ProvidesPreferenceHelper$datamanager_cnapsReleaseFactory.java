/*
 * Supplies the SharedPreferenceHelper binding: get() fetches a SharedPreferenceHelperImpl and
 * passes it through the module's provides method. SharedPreferenceHelperImpl_Factory builds that
 * same implementation type from a Context and a DataStoreHelper, so it can serve as the provider
 * behind this factory.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import com.allaro.datamanager.shared_pref.SharedPreferenceHelper;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory implements Factory<SharedPreferenceHelper> {
  private final DataManagerModule module;

  private final Provider<SharedPreferenceHelperImpl> preferenceHelperProvider;

  public DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory(
      DataManagerModule module,
      Provider<SharedPreferenceHelperImpl> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    // The implementation is obtained first, and only then does the module method see it. Each call
    // repeats both steps.
    return providesPreferenceHelper$datamanager_cnapsRelease(module, preferenceHelperProvider.get());
  }

  public static DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory create(
      DataManagerModule module,
      Provider<SharedPreferenceHelperImpl> preferenceHelperProvider) {
    return new DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory(module, preferenceHelperProvider);
  }

  public static SharedPreferenceHelper providesPreferenceHelper$datamanager_cnapsRelease(
      DataManagerModule instance, SharedPreferenceHelperImpl preferenceHelper) {
    SharedPreferenceHelper helper = instance.providesPreferenceHelper$datamanager_cnapsRelease(preferenceHelper);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
