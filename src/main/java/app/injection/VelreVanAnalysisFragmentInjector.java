/*
 * The constructor creates one view model provider per injector, tied to the fragment's arguments
 * and the app's DataManager provider. Each inject call builds a factory that also carries the main
 * activity subcomponent's three shared view model providers. It then takes the model from the
 * fragment's store and sets the model, the dispatching injector and the adapter, in that order.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import com.google.common.collect.ImmutableMap;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment;
import analytics.AppAnalyticsTracker;
import app.velrevan.TopicListAdapter;
import app.seldavio.VelreVanAnalysisViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.di.ProvidersModule;

/**
 * Injects VelreVanAnalysisFragment with its view model, the parent's dispatching injector and a
 * new TopicListAdapter.
 */
public final class VelreVanAnalysisFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    /**
     * Source of the shared view model providers and the dispatching injector.
     */
    public final MainActivitySubcomponent parentComponent;

    public final ProvidersModule module;

    public final VelreVanAnalysisFragment fragment;

    /**
     * Keyed under VelreVanAnalysisViewModel in the factory made by inject.
     */
    public javax.inject.Provider<VelreVanAnalysisViewModel> viewModelFactory;

    public VelreVanAnalysisFragmentInjector(AppComponent appComponent, MainActivitySubcomponent parentComponent, ProvidersModule module, VelreVanAnalysisFragment fragment)
    {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.module = module;
        this.fragment = fragment;
        // Each get on the DataManager provider happens only when the provider below runs, not at
        // construction.
        dagger.internal.Factory fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // The view model's four ids go to getSeldaVio(testId, deliveryId, category, examCategory),
        // read from the fragment's arguments with the fragment's own fallbacks.
        viewModelFactory = () -> new VelreVanAnalysisViewModel(dataManagerProvider.get(),
                fragment.requireArguments().getString("testId", "CdryX15Mld"),
                fragment.requireArguments().getString("deliveryId", "LA6eNNHxKZ"),
                fragment.requireArguments().getString("category", "bkc"),
                fragment.requireArguments().getString("examCategory", "scheduled_test"));
    }

    @Override
    public final void inject(Object instance)
    {
        VelreVanAnalysisFragment velreVanAnalysisFragment = (VelreVanAnalysisFragment) instance;
        ProvidersModule providersModule = module;
        // This factory is built from appComponent.dataModule, while the other injectors here use
        // viewModelProvidersModule.
        ProvidersModule dataModule = appComponent.dataModule;
        MainActivitySubcomponent parent = parentComponent;
        // The factory gets the parent's login, data and profile providers along with this screen's
        // own. It is rebuilt per call, but ViewModelProvider uses it only when the store holds no
        // VelreVanAnalysisViewModel.
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(dataModule, ImmutableMap.of(MainActivityViewModel.class, parent.loginViewModelProvider, LorsaTorSharedViewModel.class, parent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, parent.profileViewModelProvider, VelreVanAnalysisViewModel.class, viewModelFactory));
        VelreVanAnalysisFragment target = fragment;
        // Throws NullPointerException on a null module before any model is requested.
        providersModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // Scoped to the constructor's fragment. The provider, and with it the argument reads, runs
        // only if that store holds no model yet.
        VelreVanAnalysisViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, factory).get(VelreVanAnalysisViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        velreVanAnalysisFragment.viewModel = viewModel;
        // Child injection goes through the main activity subcomponent.
        velreVanAnalysisFragment.androidInjector = parentComponent.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
        providersModule.getClass();
        // A new adapter on every inject call, whereas the view model may be reused from the store.
        TopicListAdapter adapter = new TopicListAdapter();
        velreVanAnalysisFragment.adapter = adapter;
    }
}
