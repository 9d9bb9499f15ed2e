package app.injection;

import com.solralor.testengine.ui.syllabus.SyllabusFragment;
import androidx.fragment.app.Fragment;
import testengine.ui.viewmodel.TestEngineViewModel;
import analytics.AppAnalyticsTracker;
import app.common.TestEngineViewModelProvider;
import app.common.Markers;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.AppProvider;
import factories.ViewModelFactory;
import network.NetworkModule;
import paperlist.PaperListModel;
import paperlistfactory.PaperListModelFactory;
import preferences.AppPreferences;
import providers.ProvidersModule;
import testengine.analytics.TestEngineAnalytics;

/**
 * Injects SyllabusFragment with a PaperListModel whose factory also depends on the parent's
 * TestEngineViewModel provider.
 */
public final class SyllabusFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final TestEngineActivitySubcomponent parent;

    public final NetworkModule module;

    public final SyllabusFragment fragment;

    public rf.b_2<PaperListModel> fragmentProvider;

    public SyllabusFragmentInjector(AppComponent appComponent, TestEngineActivitySubcomponent parent, NetworkModule module, SyllabusFragment fragment)
    {
        this.appComponent = appComponent;
        this.parent = parent;
        this.module = module;
        this.fragment = fragment;
        // fragmentProvider is created first and registered in the map before rf.b_2.a receives its
        // PaperListModelFactory. That factory depends on the map through ViewModelFactoryProvider,
        // so replacing the field afterwards would leave the map holding the old instance.
        this.fragmentProvider = new rf.b_2<>();
        rf.f_2.a_2 builder = new rf.f_2.a_2(2);
        builder.b(TestEngineViewModel.class, parent.testEngineViewModelProvider);
        builder.b(PaperListModel.class, fragmentProvider);
        rf.f_2 viewModels = builder.a();
        ProvidersModule dataModule = appComponent.dataModule;
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(dataModule, viewModels);
        Markers markers = parent.markers;
        rf.e activityProvider = parent.activityProvider;
        // The inner factory is built from the parent's markers and activity provider, not from
        // this fragment.
        ViewModelFactory factory = ViewModelFactory.a(markers, new TestEngineViewModelProvider(markers, viewModelFactoryProvider, activityProvider));
        rf.b_2<PaperListModel> fragmentProvider2 = fragmentProvider;
        AppProvider appProvider = appComponent.appProvider;
        og.a_2<AppPreferences> appPreferencesProvider = appComponent.appPreferencesProvider;
        og.a_2<TestEngineAnalytics> analyticsProvider = appComponent.testEngineAnalyticsProvider;
        rf.b_2.a(fragmentProvider2, new PaperListModelFactory(module, appProvider, appPreferencesProvider, factory, analyticsProvider));
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (SyllabusFragment) instance;
        NetworkModule networkModule = module;
        Fragment target = fragment;
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.f(TestEngineViewModel.class, parent.testEngineViewModelProvider, PaperListModel.class, fragmentProvider));
        networkModule.getClass();
        bh.l_2.f(target, "target");
        // The ViewModelProvider is built from target.a0() rather than from target itself.
        // PaperListModel is therefore kept wherever that owner keeps it, not necessarily in this
        // fragment's store.
        PaperListModel viewModel = new androidx.lifecycle.ViewModelProvider(target.a0(), viewModelFactory).get(PaperListModel.class);
        ad.e.k(viewModel);
        baseFragment.viewModel = viewModel;
        baseFragment.androidInjector = parent.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
