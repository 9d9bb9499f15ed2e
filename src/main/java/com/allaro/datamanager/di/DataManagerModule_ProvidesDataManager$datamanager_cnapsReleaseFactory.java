/*
 * Supplies the DataManager binding by asking its provider for a DataManagerImpl and passing it to
 * the module's provides method. The static helper can also be called on its own when an instance
 * is already in hand.
 */
package com.allaro.datamanager.di;

import dagger.internal.Preconditions;

import com.allaro.datamanager.DataManager;
import com.allaro.datamanager.DataManagerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory implements Factory<DataManager> {
  private final DataManagerModule module;

  private final Provider<DataManagerImpl> dataManagerProvider;

  public DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory(
      DataManagerModule module, Provider<DataManagerImpl> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DataManager get() {
    // Nothing is cached here: each get() calls both the provider and the module again.
    return providesDataManager$datamanager_cnapsRelease(module, dataManagerProvider.get());
  }

  public static DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory create(
      DataManagerModule module, Provider<DataManagerImpl> dataManagerProvider) {
    return new DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory(module, dataManagerProvider);
  }

  public static DataManager providesDataManager$datamanager_cnapsRelease(DataManagerModule instance,
      DataManagerImpl dataManager) {
    DataManager manager = instance.providesDataManager$datamanager_cnapsRelease(dataManager);
    // Keeps the binding non-null by throwing NullPointerException when the module yields null.
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
