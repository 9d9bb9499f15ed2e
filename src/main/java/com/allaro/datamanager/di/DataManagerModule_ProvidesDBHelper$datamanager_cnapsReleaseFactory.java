/*
 * Supplies the DbHelper binding: get() obtains a DbHelperImpl from its provider and routes it
 * through the module's provides method, which decides the DbHelper actually returned.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import com.allaro.datamanager.database.DbHelper;
import com.allaro.datamanager.database.DbHelperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory implements Factory<DbHelper> {
  private final DataManagerModule module;

  private final Provider<DbHelperImpl> dbHelperProvider;

  public DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory(
      DataManagerModule module, Provider<DbHelperImpl> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DbHelper get() {
    // The DbHelperImpl is fetched before the module method runs, so a failure in that provider
    // stops the call before the module is touched.
    return providesDBHelper$datamanager_cnapsRelease(module, dbHelperProvider.get());
  }

  public static DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory create(
      DataManagerModule module, Provider<DbHelperImpl> dbHelperProvider) {
    return new DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory(module, dbHelperProvider);
  }

  public static DbHelper providesDBHelper$datamanager_cnapsRelease(DataManagerModule instance,
      DbHelperImpl dbHelper) {
    DbHelper helper = instance.providesDBHelper$datamanager_cnapsRelease(dbHelper);
    // A null from the module ends here with a NullPointerException instead of being injected.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
