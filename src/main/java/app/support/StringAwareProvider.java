/*
 * Creates a new SplashViewModel on each get call from a DataManager and a ContextHolder taken from
 * two injected providers. Both dependencies are fetched first, then the module and each dependency
 * are null-checked, and only then is the view model built.
 */
package app.support;

import app.context.ContextHolder;

import app.splash.SplashViewModel;

import com.allaro.datamanager.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class StringAwareProvider implements Factory {

    public final SupportPlaceholder.Marker module;

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<ContextHolder> stringProvider;

    public StringAwareProvider(SupportPlaceholder.Marker marker, Provider<DataManager> provider, Provider<ContextHolder> provider2) {
        this.module = marker;
        this.dataManagerProvider = provider;
        this.stringProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        SupportPlaceholder.Marker marker = this.module;
        DataManager dataManager = this.dataManagerProvider.get();
        // The ContextHolder travels under the name stringProvider, which is also the label
        // reported by the null check if it is missing.
        ContextHolder stringProvider = this.stringProvider.get();
        // getClass on a null module throws NullPointerException before either dependency is
        // checked.
        marker.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        return new SplashViewModel(dataManager, stringProvider);
    }
}
