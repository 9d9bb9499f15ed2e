/*
 * Supplies DataStoreHelperImpl objects built from an Android context and a preference name, each
 * taken from its own provider. On every call, get() resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package com.allaro.datamanager.data_store;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataStoreHelperImpl_Factory implements Factory<DataStoreHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> preferenceNameProvider;

  public DataStoreHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<String> preferenceNameProvider) {
    this.contextProvider = contextProvider;
    this.preferenceNameProvider = preferenceNameProvider;
  }

  @Override
  public DataStoreHelperImpl get() {
    // A new helper is built per call, using whatever String the name binding supplies.
    return newInstance(contextProvider.get(), preferenceNameProvider.get());
  }

  public static DataStoreHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> preferenceNameProvider) {
    return new DataStoreHelperImpl_Factory(contextProvider, preferenceNameProvider);
  }

  public static DataStoreHelperImpl newInstance(Context context, String preferenceName) {
    return new DataStoreHelperImpl(context, preferenceName);
  }
}
