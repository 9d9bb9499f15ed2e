/*
 * Dagger factory that builds a DbHelperImpl from the CnapsDatabase its provider supplies, fetching
 * the database again on each get() call.
 */
package com.allaro.datamanager.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelperImpl_Factory implements Factory<DbHelperImpl> {
  private final Provider<CnapsDatabase> databaseProvider;

  public DbHelperImpl_Factory(Provider<CnapsDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DbHelperImpl get() {
    // Each call creates a new DbHelperImpl, and nothing is cached here.
    return newInstance(databaseProvider.get());
  }

  public static DbHelperImpl_Factory create(Provider<CnapsDatabase> databaseProvider) {
    return new DbHelperImpl_Factory(databaseProvider);
  }

  public static DbHelperImpl newInstance(CnapsDatabase database) {
    return new DbHelperImpl(database);
  }
}
