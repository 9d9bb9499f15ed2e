package app.injection;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.solralor.testengine.ui.testengine.TestEngineFragment;
import core.ProvidersModule;
import dagger.android.AndroidInjector;
import testengine.viewmodel.TestEngineFragmentViewModel;
import app.di.AppProvider;
import app.di.CacheProvider;
import app.di.CognitoProvider;
import testengine.ui.viewmodel.TestEngineViewModel;
import testenginemodule.TestEngineModule;
import app.common.TestEngineViewModelProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

/**
 * Injects TestEngineFragment under the test engine activity. The view model providers come from
 * this injector and that activity's subcomponent.
 */
public final class TestEngineInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testModule;
    public final ProvidersModule factory;
    public final TestEngineFragment fragment;
    public rf.b_2 providerMap;
    public TestEngineViewModelProvider repositoryProvider;

    public TestEngineInjector(final AppComponent appComponent,
                              final TestEngineActivitySubcomponent testModule,
                              final ProvidersModule factory,
                              final TestEngineFragment fragment) {
        this.appComponent = appComponent;
        this.testModule = testModule;
        this.factory = factory;
        this.fragment = fragment;
        // Created empty and put into the map first. What it is later bound to needs
        // repositoryProvider, which is built from this same map.
        this.providerMap = new rf.b_2<>();
        // Two entries: the activity-level TestEngineViewModel holder and this fragment's own view
        // model.
        final rf.f_2.a_2 mainbuilder = new rf.f_2.a_2<>(2);
        mainbuilder.b(TestEngineViewModel.class, this.testModule.viewModelHolder);
        mainbuilder.b(TestEngineFragmentViewModel.class, this.providerMap);
        final rf.f_2 map = mainbuilder.a();
        final AppProvider appProviderProvider = this.appComponent.appProvider;

        final ViewModelFactoryProvider viewModelFactoryViewModelModuleProvider =
                new ViewModelFactoryProvider(this.appComponent.dataModule, map);
        final TestEngineModule provideSessionManagerProvider = this.testModule.sessionModule;
        final rf.e activityHolder = this.testModule.activityHolder;

        this.repositoryProvider = new TestEngineViewModelProvider(provideSessionManagerProvider,
                viewModelFactoryViewModelModuleProvider,
                activityHolder);

        final CacheProvider repositoryTestEngineRepositoryAppProvider = CacheProvider.create(provideSessionManagerProvider,
                this.repositoryProvider);

        // bind the delegate created above to its provider
        rf.b_2.a(this.providerMap, new CognitoProvider(this.factory, appProviderProvider,
                repositoryTestEngineRepositoryAppProvider, this.repositoryProvider, 2));
    }

    @Override
    public void inject(final Object instance) {
        final TestEngineFragment target = (TestEngineFragment) instance;
        // Rebuilt on each inject() call. It lists the same two classes and providers as the map
        // built in the constructor.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                ia.e.f(TestEngineViewModel.class, this.testModule.viewModelHolder,
                        TestEngineFragmentViewModel.class, this.providerMap));
        // The owner is fragment.a0(), not the fragment, so the view model's lifetime follows that
        // owner's store rather than the fragment's.
        final TestEngineFragmentViewModel viewModel =
                new ViewModelProvider(this.fragment.a0(), viewModelFactory).get(TestEngineFragmentViewModel.class);
        ad.e.k(viewModel);
        target.viewModel = viewModel;
        target.androidInjector = this.testModule.buildInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
        // get() runs at injection time, so the fragment keeps one fixed instance, not a provider.
        target.testEngineAnalytics = this.appComponent.testEngineAnalyticsProvider.get();
    }
}
