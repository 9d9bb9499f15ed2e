/*
 * Supplies the CnapsDatabase binding from an Android Context: get() takes the Context from its
 * provider and asks the module to build or return the database. Unlike the other module factories,
 * its input is a platform Context rather than an implementation class.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.allaro.datamanager.database.CnapsDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory implements Factory<CnapsDatabase> {
  private final DataManagerModule module;

  private final Provider<Context> contextProvider;

  public DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory(
      DataManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CnapsDatabase get() {
    // The Context is fetched and the module is invoked on every call, so whether the same database
    // comes back depends on the module and on any scope around this factory.
    return providesMVVMDataBase$datamanager_cnapsRelease(module, contextProvider.get());
  }

  public static DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory create(
      DataManagerModule module, Provider<Context> contextProvider) {
    return new DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory(module, contextProvider);
  }

  public static CnapsDatabase providesMVVMDataBase$datamanager_cnapsRelease(DataManagerModule instance,
      Context context) {
    CnapsDatabase database = instance.providesMVVMDataBase$datamanager_cnapsRelease(context);
    // A null database from the module fails here with NullPointerException.
    Preconditions.checkNotNull(database);
    return database;
  }
}
