/*
 * Supplies the DataStoreHelper binding: get() fetches a DataStoreHelperImpl and lets the module's
 * provides method turn it into the DataStoreHelper that consumers receive. BuildFlavor_Factory and
 * SharedPreferenceHelperImpl_Factory each take a Provider<DataStoreHelper>, and a Factory of this
 * type fits that slot.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import com.allaro.datamanager.data_store.DataStoreHelper;
import com.allaro.datamanager.data_store.DataStoreHelperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory implements Factory<DataStoreHelper> {
  private final DataManagerModule module;

  private final Provider<DataStoreHelperImpl> dataStoreHelperProvider;

  public DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory(
      DataManagerModule module, Provider<DataStoreHelperImpl> dataStoreHelperProvider) {
    this.module = module;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DataStoreHelper get() {
    // The implementation is looked up on each call, and the module method receives it only after
    // the provider has returned.
    return providesDataStoreHelper$datamanager_cnapsRelease(module, dataStoreHelperProvider.get());
  }

  public static DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory create(
      DataManagerModule module, Provider<DataStoreHelperImpl> dataStoreHelperProvider) {
    return new DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory(module, dataStoreHelperProvider);
  }

  public static DataStoreHelper providesDataStoreHelper$datamanager_cnapsRelease(
      DataManagerModule instance, DataStoreHelperImpl dataStoreHelper) {
    DataStoreHelper helper = instance.providesDataStoreHelper$datamanager_cnapsRelease(dataStoreHelper);
    // Rejects a null from the module with a NullPointerException.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
