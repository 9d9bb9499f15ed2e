/*
 * Supplies a String binding whose value comes only from the module's no-argument provides method.
 * It depends on the module instance alone and has no providers.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory implements Factory<String> {
  private final DataManagerModule module;

  public DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory(
      DataManagerModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module method is called anew on each get(); nothing is cached here.
    return providesSharedPrefName$datamanager_cnapsRelease(module);
  }

  public static DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory create(
      DataManagerModule module) {
    return new DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory(module);
  }

  public static String providesSharedPrefName$datamanager_cnapsRelease(DataManagerModule instance) {
    String prefName = instance.providesSharedPrefName$datamanager_cnapsRelease();
    // A null name from the module raises NullPointerException here rather than reaching consumers.
    Preconditions.checkNotNull(prefName);
    return prefName;
  }
}
