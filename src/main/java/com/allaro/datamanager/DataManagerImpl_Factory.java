/*
 * Builds DataManagerImpl objects from six injected providers: context, build flavor, API helper,
 * database helper, shared-preference helper and data-store helper. The constructor and the static
 * create shortcut only store the providers, and nothing is resolved until get() is called. Each
 * get() pulls one value from every provider and hands them, in constructor order, to newInstance,
 * which calls the DataManagerImpl constructor directly.
 */
package com.allaro.datamanager;

import android.content.Context;

import com.allaro.datamanager.api.ApiHelper;
import com.allaro.datamanager.data_store.DataStoreHelper;
import com.allaro.datamanager.database.DbHelper;
import com.allaro.datamanager.flavor.BuildFlavor;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerImpl_Factory implements Factory<DataManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildFlavor> buildFlavorProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public DataManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<BuildFlavor> buildFlavorProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.buildFlavorProvider = buildFlavorProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DataManagerImpl get() {
    // Every provider is queried on each call and nothing is cached here, so each get() yields a
    // new DataManagerImpl. Whether its dependencies are shared depends on what the providers
    // return.
    return newInstance(contextProvider.get(), buildFlavorProvider.get(), apiHelperProvider.get(), dbHelperProvider.get(), sharedPreferenceHelperProvider.get(), dataStoreHelperProvider.get());
  }

  public static DataManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<BuildFlavor> buildFlavorProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new DataManagerImpl_Factory(contextProvider, buildFlavorProvider, apiHelperProvider, dbHelperProvider, sharedPreferenceHelperProvider, dataStoreHelperProvider);
  }

  /**
   * Lets code that already holds the six dependencies build the object without providers. The
   * argument order must match the DataManagerImpl constructor.
   */
  public static DataManagerImpl newInstance(Context context, BuildFlavor buildFlavor,
      ApiHelper apiHelper, DbHelper dbHelper, SharedPreferenceHelper sharedPreferenceHelper,
      DataStoreHelper dataStoreHelper) {
    return new DataManagerImpl(context, buildFlavor, apiHelper, dbHelper, sharedPreferenceHelper, dataStoreHelper);
  }
}
