/*
 * Builds BuildFlavor instances by constructor injection: get() fetches a DataStoreHelper from its
 * provider and passes it to the BuildFlavor constructor through newInstance.
 */
package com.allaro.datamanager.flavor;

import com.allaro.datamanager.data_store.DataStoreHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BuildFlavor_Factory implements Factory<BuildFlavor> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public BuildFlavor_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public BuildFlavor get() {
    // Each get() constructs a new BuildFlavor with whatever DataStoreHelper the provider returns
    // at that moment.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static BuildFlavor_Factory create(Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new BuildFlavor_Factory(dataStoreHelperProvider);
  }

  public static BuildFlavor newInstance(DataStoreHelper dataStoreHelper) {
    return new BuildFlavor(dataStoreHelper);
  }
}
