/*
 * Injects a TestEngineFragment under the test engine activity. The constructor builds a provider
 * graph for TestEngineFragmentViewModel that contains a cycle: the view model provider depends on
 * a view model factory whose map contains that same provider. A DelegateFactory placeholder breaks
 * the cycle. inject then takes the view model from the activity's store, so fragments under one
 * activity share it, and sets the dispatching injector and test-engine analytics.
 */
package app.injection;

import app.common.Markers;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.solralor.testengine.ui.testengine.TestEngineFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import testengine.viewmodel.TestEngineFragmentViewModel;
import app.di.AppProvider;
import app.di.CacheProvider;
import app.di.CognitoProvider;
import testengine.ui.viewmodel.TestEngineViewModel;
import app.common.TestEngineViewModelProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class TestEngineInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testModule;
    public final ProvidersModule factory;
    public final TestEngineFragment fragment;
    /**
     * Placeholder for the TestEngineFragmentViewModel provider. It is placed in the map before its
     * real provider exists and is filled at the end of the constructor.
     */
    public dagger.internal.DelegateFactory providerMap;
    /**
     * Built from the session markers, the view model factory provider and the activity holder, and
     * used both directly and through the CacheProvider.
     */
    public TestEngineViewModelProvider repositoryProvider;

    public TestEngineInjector(final AppComponent appComponent,
                              final TestEngineActivitySubcomponent testModule,
                              final ProvidersModule factory,
                              final TestEngineFragment fragment) {
        this.appComponent = appComponent;
        this.testModule = testModule;
        this.factory = factory;
        this.fragment = fragment;
        // A DelegateFactory throws IllegalStateException if get is called before setDelegate, and
        // setDelegate throws if called twice. The delegate is therefore set exactly once, before
        // the constructor returns.
        this.providerMap = new dagger.internal.DelegateFactory<>();
        // This provider map has two entries and feeds ViewModelFactoryProvider, and the
        // placeholder is what closes the cycle back to TestEngineFragmentViewModel.
        final dagger.internal.MapProviderFactory.Builder mainbuilder = dagger.internal.MapProviderFactory.builder(2);
        mainbuilder.put(TestEngineViewModel.class, this.testModule.viewModelHolder);
        mainbuilder.put(TestEngineFragmentViewModel.class, this.providerMap);
        final dagger.internal.MapProviderFactory map = mainbuilder.build();
        final AppProvider appProviderProvider = this.appComponent.appProvider;

        final ViewModelFactoryProvider viewModelFactoryViewModelModuleProvider =
                new ViewModelFactoryProvider(this.appComponent.dataModule, map);
        final Markers provideSessionManagerProvider = this.testModule.sessionModule;
        final dagger.internal.Factory activityHolder = this.testModule.activityHolder;

        this.repositoryProvider = new TestEngineViewModelProvider(provideSessionManagerProvider,
                viewModelFactoryViewModelModuleProvider,
                activityHolder);

        // Wraps the session markers and repositoryProvider. The result, repositoryProvider itself
        // and the app provider then go into the CognitoProvider that becomes the placeholder's
        // delegate.
        final CacheProvider repositoryTestEngineRepositoryAppProvider = CacheProvider.create(provideSessionManagerProvider,
                this.repositoryProvider);

        // bind the delegate created above to its provider
        dagger.internal.DelegateFactory.setDelegate(this.providerMap, new CognitoProvider(this.factory, appProviderProvider,
                repositoryTestEngineRepositoryAppProvider, this.repositoryProvider, 2));
    }

    @Override
    public void inject(final Object instance) {
        final TestEngineFragment target = (TestEngineFragment) instance;
        // This ImmutableMap repeats the same two providers as the constructor's map, for the
        // factory used at injection time.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                com.google.common.collect.ImmutableMap.of(TestEngineViewModel.class, this.testModule.viewModelHolder,
                        TestEngineFragmentViewModel.class, this.providerMap));
        // The owner is the hosting activity, so every TestEngineFragment under that activity gets
        // the same TestEngineFragmentViewModel. requireActivity throws IllegalStateException if
        // the fragment is not attached.
        final TestEngineFragmentViewModel viewModel =
                new ViewModelProvider(this.fragment.requireActivity(), viewModelFactory).get(TestEngineFragmentViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        // Dispatching injector from the test engine activity component, rebuilt on each call.
        target.androidInjector = this.testModule.buildInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
        // Read after the view model is set, from the app-wide provider.
        target.testEngineAnalytics = this.appComponent.testEngineAnalyticsProvider.get();
    }
}
