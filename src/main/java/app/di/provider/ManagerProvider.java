/*
 * Builds a new DataManagerViewModel on every get call from the DataManager supplied by the
 * injected provider, checking the module and the data manager for null before construction.
 */
package app.di.provider;

import app.datamanager.DataManagerViewModel;

import com.allaro.datamanager.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerProvider implements Factory {

    public final SettingsPlaceholder.Marker module;

    public final Provider<DataManager> dataManagerProvider;

    public ManagerProvider(SettingsPlaceholder.Marker marker, Provider<DataManager> provider) {
        this.module = marker;
        this.dataManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        SettingsPlaceholder.Marker marker = this.module;
        // A DataManager is requested on each get, so whether view models share one depends on how
        // the injected provider is scoped.
        DataManager dataManager = this.dataManagerProvider.get();
        // Calling getClass on a null module throws NullPointerException, so construction stops
        // before any view model exists.
        marker.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        return new DataManagerViewModel(dataManager);
    }
}
