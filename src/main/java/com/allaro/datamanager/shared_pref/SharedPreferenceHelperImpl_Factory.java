/*
 * Builds SharedPreferenceHelperImpl by constructor injection from an Android Context and a
 * DataStoreHelper, each fetched from its own provider when get() runs. Its output is the type that
 * the preference-helper module factory consumes.
 */
package com.allaro.datamanager.shared_pref;

import android.content.Context;

import com.allaro.datamanager.data_store.DataStoreHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SharedPreferenceHelperImpl_Factory implements Factory<SharedPreferenceHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public SharedPreferenceHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public SharedPreferenceHelperImpl get() {
    // Java evaluates the arguments left to right, so the Context provider is queried before the
    // DataStoreHelper provider. Every call constructs a new SharedPreferenceHelperImpl.
    return newInstance(contextProvider.get(), dataStoreHelperProvider.get());
  }

  public static SharedPreferenceHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new SharedPreferenceHelperImpl_Factory(contextProvider, dataStoreHelperProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static SharedPreferenceHelperImpl newInstance(Context context,
      DataStoreHelper dataStoreHelper) {
    return new SharedPreferenceHelperImpl(context, dataStoreHelper);
  }
}
