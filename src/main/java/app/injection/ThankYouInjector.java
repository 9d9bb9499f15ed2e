/*
 * Injects a TestEngineThankYouFragment under the test engine activity. The constructor builds a
 * provider graph for ThankYouViewModel whose own factory map refers back to that view model, and a
 * DelegateFactory placeholder resolves the loop. Unlike TestEngineInjector, the graph also holds
 * the fragment itself. The view model is scoped to the fragment, not the activity.
 */
package app.injection;

import app.common.Markers;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment;
import dagger.android.AndroidInjector;
import app.di.NetworkModule;
import app.di.ApiProvider;
import app.di.AppProvider;
import app.di.CacheProvider;
import testengine.ui.viewmodel.TestEngineViewModel;
import app.common.TestEngineViewModelProvider;
import app.testengine.thankyou2.ThankYouViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class ThankYouInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testComponent;
    public final NetworkModule module;
    public final TestEngineThankYouFragment fragment;
    /**
     * Fixed provider that always returns the fragment passed to the constructor;
     * InstanceFactory.create rejects a null fragment.
     */
    public dagger.internal.Factory instanceProvider;
    /**
     * Placeholder for the ThankYouViewModel provider. It is placed in the map first and given its
     * real provider once, at the end of the constructor; get before that throws
     * IllegalStateException.
     */
    public dagger.internal.DelegateFactory viewModelDelegate;

    public ThankYouInjector(final AppComponent appComponent, final TestEngineActivitySubcomponent testComponent,
                            final NetworkModule module, final TestEngineThankYouFragment fragment) {
        this.appComponent = appComponent;
        this.testComponent = testComponent;
        this.module = module;
        this.fragment = fragment;
        this.instanceProvider = dagger.internal.InstanceFactory.create(this.fragment);
        this.viewModelDelegate = new dagger.internal.DelegateFactory<>();
        // This two-entry map feeds ViewModelFactoryProvider, and through the placeholder it points
        // back to the provider built last.
        final dagger.internal.MapProviderFactory.Builder mainbuilder = dagger.internal.MapProviderFactory.builder(2);
        mainbuilder.put(TestEngineViewModel.class, this.testComponent.viewModelHolder);
        mainbuilder.put(ThankYouViewModel.class, this.viewModelDelegate);
        final dagger.internal.MapProviderFactory map = mainbuilder.build();
        final AppProvider appProvider = this.appComponent.appProvider;
        final ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this.appComponent.dataModule,
                map);
        final Markers sessionModule = this.testComponent.sessionModule;
        // Combines the session markers, the factory provider and the activity holder, and is then
        // wrapped by the CacheProvider below.
        final TestEngineViewModelProvider factory =
                new TestEngineViewModelProvider(sessionModule, factoryProvider, this.testComponent.activityHolder);

        // This wrapped provider, the app provider, the fragment provider and the module go into
        // the ApiProvider that becomes the placeholder's delegate, with 5 as its last argument.
        final CacheProvider repository = CacheProvider.create(sessionModule,
                factory);

        // bind the delegate created above to its provider
        dagger.internal.DelegateFactory.setDelegate(this.viewModelDelegate, new ApiProvider(this.module, appProvider, this.instanceProvider, repository, 5));
    }

    @Override
    public void inject(final Object instance) {
        final TestEngineThankYouFragment target = (TestEngineThankYouFragment) instance;
        // Repeats the two providers of the constructor's map in the factory used at injection
        // time.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                com.google.common.collect.ImmutableMap.of(TestEngineViewModel.class, this.testComponent.viewModelHolder,
                        ThankYouViewModel.class, this.viewModelDelegate));
        // The fragment is the owner here, so each thank-you fragment keeps its own
        // ThankYouViewModel, while TestEngineInjector shares its view model across the activity.
        final ThankYouViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(ThankYouViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        // Dispatching injector from the test engine activity component, rebuilt on each call.
        target.androidInjector = this.testComponent.buildInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
        target.testEngineAnalytics = this.appComponent.testEngineAnalyticsProvider.get();
    }
}
