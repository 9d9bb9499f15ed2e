package com.allaro.datamanager.data_store;

import android.content.Context;

import og.a_2;

import rf.d_2;

public final class DataStoreHelperImpl_Factory implements d_2<DataStoreHelperImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<String> preferenceNameProvider;

  public DataStoreHelperImpl_Factory(a_2<Context> contextProvider,
      a_2<String> preferenceNameProvider) {
    this.contextProvider = contextProvider;
    this.preferenceNameProvider = preferenceNameProvider;
  }

  @Override
  public DataStoreHelperImpl get() {
    // Each call builds a new DataStoreHelperImpl, resolving both the context and the preference
    // name at that moment.
    return newInstance(contextProvider.get(), preferenceNameProvider.get());
  }

  public static DataStoreHelperImpl_Factory create(a_2<Context> contextProvider,
      a_2<String> preferenceNameProvider) {
    return new DataStoreHelperImpl_Factory(contextProvider, preferenceNameProvider);
  }

  public static DataStoreHelperImpl newInstance(Context context, String preferenceName) {
    return new DataStoreHelperImpl(context, preferenceName);
  }
}
