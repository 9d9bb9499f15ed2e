package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.testengine.ui.questions.TestQuestionsFragment;
import analytics.AppAnalyticsTracker;
import imageloader.ImageBindingAdapters;
import app.checks.NullChecks;
import app.collect.MapFactories;
import app.common.Markers;
import app.common.TestEngineViewModelProvider;
import app.di.ApiProvider;
import app.di.CacheProvider;
import app.factories.DelegatingProvider;
import app.factories.InstanceHolder;
import app.factories.ProviderMap;
import testengine.ui.viewmodel.TestEngineViewModel;
import testquestions.TestQuestionsViewModel;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.viewmodels.ViewModelModule;
import dagger.android.AndroidInjector;

/**
 * Injector for one TestQuestionsFragment. TestEngineViewModel and TestQuestionsViewModel come from
 * one two-entry provider map.
 */
public final class TestQuestionsComponentImpl implements AndroidInjector {
  public final TestQuestionsFragment testQuestionsFragment;

  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent parentComponent;

  public final ViewModelModule viewModelModule;

  public DelegatingProvider viewModelDelegate;

  public TestQuestionsComponentImpl(AppComponent appComponent, TestEngineActivitySubcomponent parentComponent,
      ViewModelModule viewModelModule, TestQuestionsFragment testQuestionsFragment) {
    this.appComponent = appComponent;

    this.parentComponent = parentComponent;

    this.viewModelModule = viewModelModule;

    this.testQuestionsFragment = testQuestionsFragment;

    // The delegate starts empty because the map below must hold it before its real provider
    // exists. That provider depends on the map through the cache provider.
    this.viewModelDelegate = new DelegatingProvider<>();

    // Capacity 2 matches the two entries put below.
    ProviderMap.Builder mapBuilder = new ProviderMap.Builder<>(2);
    mapBuilder.put(TestEngineViewModel.class, parentComponent.viewModelHolder);
    mapBuilder.put(TestQuestionsViewModel.class, viewModelDelegate);

    ProviderMap map = mapBuilder.build();

    ViewModelFactoryProvider provider = new ViewModelFactoryProvider(appComponent.dataModule, map);

    Markers dataSource = parentComponent.dataSource;

    InstanceHolder activityHolder = parentComponent.activityHolder;

    CacheProvider cacheProvider = CacheProvider.create(dataSource, new TestEngineViewModelProvider(dataSource, provider, activityHolder));

    // Closes the cycle: the delegate's provider reaches back to the map that already contains the
    // delegate. This must run before inject asks for a view model.
    DelegatingProvider.setDelegate(viewModelDelegate, new ApiProvider(viewModelModule, appComponent.appProvider, cacheProvider, appComponent.testEngineAnalyticsProvider, 4));
  }

  @Override
  public final void inject(Object builder_) {
    TestQuestionsFragment instance =
        (TestQuestionsFragment) builder_;

    Fragment fragment = testQuestionsFragment;
    // Inject builds its own factory from the same two providers rather than reusing the one made
    // in the constructor.
    ViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapOf(TestEngineViewModel.class, parentComponent.viewModelHolder, TestQuestionsViewModel.class, viewModelDelegate));
    // Null check on the module
    viewModelModule.getClass();
    NullChecks.checkNotNull(fragment, "target");
    // Unlike the other screens, the store owner is the result of a0() rather than the fragment
    // itself.
    TestQuestionsViewModel viewModel = new ViewModelProvider(fragment.a0(), factory).get(TestQuestionsViewModel.class);
    ImageBindingAdapters.checkProvided(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = parentComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // Stats tracker is read from the app component on every inject.
    instance.statsTracker = appComponent.testEngineAnalyticsProvider.get();
  }
}
