/*
 * Injects one LorsaTorFragment with a LorsaTorViewModel from the fragment's store, a
 * LorsaTorSharedViewModel from the store of examsModule.activity, the cached build flavor and the
 * Application as context. The constructor builds the map-backed factory, lets the
 * LorsaTorViewModel provider fetch the shared view model through it, and then fills the
 * placeholder. inject() instead uses viewModelFactory(), which makes an equivalent
 * ImmutableMap-backed factory on each call.
 */
package app.injection;

import mainactivity.MainActivityViewModel;

import app.viewmodel.AppViewModelFactory;

import analytics.AppAnalyticsTracker;

import com.google.common.collect.ImmutableMap;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;


import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;

import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.LorsaTorViewModel;
import app.di.ViewModelModule;

import kotlin.jvm.internal.Intrinsics;

import app.di.ProvidersModule;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.ViewModelFactoryProvider;

import javax.inject.Provider;

/**
 * Per-fragment injector for LorsaTorFragment. Its view-model map holds three exams-wide
 * providers plus one provider owned by this subcomponent.
 */
public final class LorsaTorSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent examsModule;
    public final ViewModelModule viewModelModule;
    public final LorsaTorFragment fragment;
    /**
     * The same DelegateFactory is held by the constructor's map and by every factory
     * viewModelFactory() returns.
     */
    public DelegateFactory lorsaTorViewModelProvider;

    public LorsaTorSubcomponent(AppComponent appComponent, MainActivitySubcomponent examsModule, ViewModelModule viewModelModule, LorsaTorFragment fragment) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
        this.viewModelModule = viewModelModule;
        this.fragment = fragment;
        this.lorsaTorViewModelProvider = new DelegateFactory<>();
        dagger.internal.MapProviderFactory.Builder mapBuilder = dagger.internal.MapProviderFactory.builder(4);
        // These three come from the main activity subcomponent, so each fragment under it uses the
        // same providers.
        mapBuilder.put(MainActivityViewModel.class, examsModule.loginViewModelProvider);
        mapBuilder.put(LorsaTorSharedViewModel.class, examsModule.dataViewModelProvider);
        mapBuilder.put(ScheduledExamsSharedViewModel.class, examsModule.profileViewModelProvider);
        mapBuilder.put(LorsaTorViewModel.class, this.lorsaTorViewModelProvider);
        dagger.internal.MapProviderFactory viewModelProviders = mapBuilder.build();
        ProvidersModule providersModule = appComponent.viewModelProvidersModule;
        // The factory built here already holds the placeholder that the LorsaTorViewModel
        // provider below will fill.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(providersModule, viewModelProviders);
        // Looks in the store of examsModule.activity, not the fragment's: every LorsaTorViewModel
        // created under that activity receives the one LorsaTorSharedViewModel held there, and a
        // new one is made only when the store has none.
        Provider<LorsaTorSharedViewModel> viewModelFactoryProviderHelper = () -> new ViewModelProvider(examsModule.activity, (AppViewModelFactory) viewModelFactoryProvider.get()).get(LorsaTorSharedViewModel.class);
        DelegateFactory delegateFactory = this.lorsaTorViewModelProvider;
        Provider<DataManager> provider = appComponent.dataManagerProvider;
        // This closes the loop: the LorsaTorViewModel provider receives a helper built from a
        // map that contains that same provider. setDelegate may run only once per DelegateFactory.
        DelegateFactory.setDelegate(delegateFactory, () -> new LorsaTorViewModel(provider.get(), viewModelFactoryProviderHelper.get()));
    }

    /**
     * By the time inject runs, the constructor has set the delegate, so the lookup in the fragment
     * store can build the view model.
     */
    @Override
    public final void inject(Object instance) {
        LorsaTorFragment lorsaTorFragment = (LorsaTorFragment) instance;
        ViewModelModule viewModelModule = this.viewModelModule;
        LorsaTorFragment target = this.fragment;
        // viewModelFactory() builds a new factory on each call; this one and the one used below
        // are separate objects over the same providers.
        ViewModelProvider.Factory factory = viewModelFactory();
        viewModelModule.getClass();
        Intrinsics.checkNotNullParameter(target, "target");
        // Created through the delegate on the first request for this fragment's store and returned
        // from the store afterwards.
        LorsaTorViewModel viewModel = new ViewModelProvider(target, factory).get(LorsaTorViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        lorsaTorFragment.viewModel = viewModel;
        lorsaTorFragment.androidInjector = examsModule.dispatchingAndroidInjector();
        AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
        // Uses the activity's store, so this is the same LorsaTorSharedViewModel instance the
        // LorsaTorViewModel received, whichever factory created it first.
        lorsaTorFragment.lorsaTorSharedViewModel = new ViewModelProvider(examsModule.activity, viewModelFactory()).get(LorsaTorSharedViewModel.class);
        lorsaTorFragment.buildFlavor = this.appComponent.buildFlavorProvider.get();
        AppComponent component = this.appComponent;
        ProvidersModule providersModule = component.providersModule;
        Application application = component.application;
        providersModule.getClass();
        // Throws NullPointerException if the root component was built with a null Application.
        Intrinsics.checkNotNullParameter(application, "application");
        lorsaTorFragment.applicationContext = application;
    }

    /**
     * Returns a new factory on each call; ImmutableMap.of would throw if two of the four keys were
     * equal.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        ProvidersModule providersModule = this.appComponent.viewModelProvidersModule;
        MainActivitySubcomponent examsModule = this.examsModule;
        return ViewModelFactoryProvider.provideFactory(providersModule, ImmutableMap.of(MainActivityViewModel.class, examsModule.loginViewModelProvider, LorsaTorSharedViewModel.class, examsModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, examsModule.profileViewModelProvider, LorsaTorViewModel.class, this.lorsaTorViewModelProvider));
    }
}
