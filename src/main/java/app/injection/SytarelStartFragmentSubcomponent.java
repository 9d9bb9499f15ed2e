/*
 * Wires a SytarelStartViewModel for one fragment. The constructor builds a provider map, a
 * view-model provider over the activity subcomponent's activityHolder and a cache provider over
 * that, and then fills the map's placeholder with a CognitoProvider taking the exam repository,
 * the cache provider and the view-model provider. inject() builds a separate ImmutableMap factory
 * over the same two providers, reads the view model from the fragment's store, and hands the
 * fragment the activity subcomponent's injector.
 */
package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common.Markers;
import app.common.TestEngineViewModelProvider;
import app.di.CacheProvider;
import app.di.CognitoProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.solralor.testengine.ui.sytarel.SytarelStartFragment;
import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.MapProviderFactory;
import app.di.ProvidersModule;
import sytarel.SytarelStartViewModel;
import testengine.ui.viewmodel.TestEngineViewModel;

/**
 * Injector for one SytarelStartFragment. TestEngineViewModel is shared from the activity
 * holder, and SytarelStartViewModel is built here.
 */
public final class SytarelStartFragmentSubcomponent implements AndroidInjector {

    /**
     * Built from this subcomponent's map; the SytarelStartViewModel provider consumes it both
     * directly and through the cache provider.
     */
    public TestEngineViewModelProvider viewModelProvider;

    /**
     * Also the SytarelStartViewModel entry of inject()'s factory, so inject resolves through the
     * same CognitoProvider that the constructor sets.
     */
    public DelegateFactory delegateFactory;

    public final TestEngineActivitySubcomponent testEngineComponent;
    public final AppComponent appComponent;

    public final ProvidersModule module;

    public final SytarelStartFragment fragment;

    public SytarelStartFragmentSubcomponent(final AppComponent appComponent,
                                               final TestEngineActivitySubcomponent
                                                       testEngineActivitySubcomponent, ProvidersModule module, SytarelStartFragment instance) {
        this.appComponent = appComponent;
        testEngineComponent = testEngineActivitySubcomponent;
        this.module = module;
        this.fragment = instance;
        // This placeholder lets the map hold SytarelStartViewModel before its provider exists,
        // because that provider depends on the map through viewModelProvider and cacheProvider. It
        // must not be asked for a value before setDelegate runs.
        delegateFactory = new DelegateFactory<>();
        MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(2);
        mapBuilder.put(TestEngineViewModel.class, testEngineActivitySubcomponent.viewModelHolder);
        mapBuilder.put(SytarelStartViewModel.class, delegateFactory);
        MapProviderFactory map = mapBuilder.build();
        ViewModelFactoryProvider viewModelFactoryProvider =
                new ViewModelFactoryProvider(appComponent.viewModelProvidersModule, map);
        // The same Markers instance is shared by the view-model provider and the cache provider
        // below.
        Markers sessionModule = testEngineActivitySubcomponent.sessionModule;
        this.viewModelProvider = new TestEngineViewModelProvider(sessionModule, viewModelFactoryProvider,
                testEngineActivitySubcomponent.activityHolder);
        CacheProvider cacheProvider = CacheProvider.create(sessionModule, viewModelProvider);
        // This closes the cycle. From here on, map lookups of SytarelStartViewModel go to this
        // CognitoProvider.
        DelegateFactory.setDelegate(delegateFactory, new CognitoProvider(module, appComponent.examRepositoryProvider,
                cacheProvider, viewModelProvider, 1));
    }

    // ==> AndroidInjector =========================================================================

    @Override
    public final void inject(Object arg0) {
        // Any argument that is not a SytarelStartFragment throws ClassCastException here.
        BaseFragment instance = (SytarelStartFragment) arg0;
        Fragment target = fragment;
        // Built anew on each inject, over the same two providers as the constructor's map.
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(
                appComponent.viewModelProvidersModule, ImmutableMap.of(TestEngineViewModel.class,
                        testEngineComponent.viewModelHolder,
                        SytarelStartViewModel.class,
                        delegateFactory));
        // Read from this.fragment's store, not from the argument; the delegate runs only when that
        // store has no SytarelStartViewModel.
        SytarelStartViewModel viewModel =
                new ViewModelProvider(target, factory).get(SytarelStartViewModel.class);
        // Throws NullPointerException if the factory produced null.
        Preconditions.checkNotNullFromProvides(viewModel);
        instance.viewModel = viewModel;
        // Child fragments are injected through the injector the activity subcomponent builds.
        instance.androidInjector = testEngineComponent.buildInjector();
        appComponent.analyticsTrackerProvider.get();
    }
}
