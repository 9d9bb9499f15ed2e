package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment;
import analytics.AppAnalyticsTracker;
import app.velrevan.TopicListAdapter;
import app.seldavio.VelreVanAnalysisViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import fragmentfactory.FragmentViewModelFactory;
import providers.ProvidersModule;

/**
 * Injects VelreVanAnalysisFragment with its view model, the parent's dispatching injector and a
 * new TopicListAdapter.
 */
public final class VelreVanAnalysisFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final ExamsModule parentComponent;

    public final ProvidersModule module;

    public final VelreVanAnalysisFragment fragment;

    public FragmentViewModelFactory viewModelFactory;

    public VelreVanAnalysisFragmentInjector(AppComponent appComponent, ExamsModule parentComponent, ProvidersModule module, VelreVanAnalysisFragment fragment)
    {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.module = module;
        this.fragment = fragment;
        rf.e fragmentProvider = rf.e.a(fragment);
        og.a_2<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        viewModelFactory = new FragmentViewModelFactory(module, dataManagerProvider, fragmentProvider, 8);
    }

    @Override
    public final void inject(Object instance)
    {
        VelreVanAnalysisFragment velreVanAnalysisFragment = (VelreVanAnalysisFragment) instance;
        ProvidersModule providersModule = module;
        ProvidersModule dataModule = appComponent.dataModule;
        ExamsModule parent = parentComponent;
        // The factory gets the parent's login, data and profile providers along with this screen's
        // own. It is rebuilt per call, but ViewModelProvider uses it only when the store holds no
        // VelreVanAnalysisViewModel.
        AppViewModelFactory factory = ViewModelFactoryProvider.a(dataModule, ia.e.c(parent.loginViewModelProvider, parent.dataViewModelProvider, parent.profileViewModelProvider, VelreVanAnalysisViewModel.class, viewModelFactory));
        VelreVanAnalysisFragment target = fragment;
        providersModule.getClass();
        bh.l_2.f(target, "target");
        VelreVanAnalysisViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, factory).get(VelreVanAnalysisViewModel.class);
        ad.e.k(viewModel);
        velreVanAnalysisFragment.viewModel = viewModel;
        velreVanAnalysisFragment.androidInjector = parentComponent.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
        providersModule.getClass();
        // A new adapter is created on every inject call, so injecting again replaces the
        // fragment's adapter rather than reusing it.
        TopicListAdapter adapter = new TopicListAdapter();
        velreVanAnalysisFragment.adapter = adapter;
    }
}
