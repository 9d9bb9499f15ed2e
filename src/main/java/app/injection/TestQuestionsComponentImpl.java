/*
 * Injects the test questions fragment with a TestQuestionsViewModel kept in the host activity's
 * ViewModelStore. The constructor resolves a dependency cycle. The questions view model provider
 * needs a cache provider, which needs a view-model factory provider, which in turn needs a map
 * containing the questions view model provider. A DelegateFactory stands in for that provider
 * until the real one is set.
 */
package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.testengine.ui.questions.TestQuestionsFragment;
import analytics.AppAnalyticsTracker;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.common.Markers;
import app.common.TestEngineViewModelProvider;
import app.di.ApiProvider;
import app.di.CacheProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import testengine.ui.viewmodel.TestEngineViewModel;
import testquestions.TestQuestionsViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class TestQuestionsComponentImpl implements AndroidInjector {
  public final TestQuestionsFragment testQuestionsFragment;

  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent parentComponent;

  public final ViewModelModule viewModelModule;

  /**
   * Placeholder for the TestQuestionsViewModel provider; calling get() before setDelegate() fails,
   * and setDelegate() may be called only once.
   */
  public DelegateFactory viewModelDelegate;

  public TestQuestionsComponentImpl(AppComponent appComponent, TestEngineActivitySubcomponent parentComponent,
      ViewModelModule viewModelModule, TestQuestionsFragment testQuestionsFragment) {
    this.appComponent = appComponent;

    this.parentComponent = parentComponent;

    this.viewModelModule = viewModelModule;

    this.testQuestionsFragment = testQuestionsFragment;

    this.viewModelDelegate = new DelegateFactory<>();

    // Holds two entries: the parent's TestEngineViewModel holder and the still-empty delegate.
    MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(2);
    mapBuilder.put(TestEngineViewModel.class, parentComponent.viewModelHolder);
    mapBuilder.put(TestQuestionsViewModel.class, viewModelDelegate);

    MapProviderFactory map = mapBuilder.build();

    ViewModelFactoryProvider provider = new ViewModelFactoryProvider(appComponent.dataModule, map);

    Markers dataSource = parentComponent.dataSource;

    dagger.internal.Factory activityHolder = parentComponent.activityHolder;

    CacheProvider cacheProvider = CacheProvider.create(dataSource, new TestEngineViewModelProvider(dataSource, provider, activityHolder));

    // Closes the cycle viewModelDelegate, ApiProvider, cacheProvider, TestEngineViewModelProvider,
    // provider, map and back to viewModelDelegate; because this runs in the constructor, the
    // delegate is set before inject() can use it.
    DelegateFactory.setDelegate(viewModelDelegate, new ApiProvider(viewModelModule, appComponent.examRepositoryProvider, cacheProvider, appComponent.testEngineAnalyticsProvider, 4));
  }

  @Override
  public final void inject(Object builder_) {
    TestQuestionsFragment instance =
        (TestQuestionsFragment) builder_;

    Fragment fragment = testQuestionsFragment;
    // Built separately from the constructor's map but with the same two entries, so both paths
    // resolve TestQuestionsViewModel through viewModelDelegate.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(TestEngineViewModel.class, parentComponent.viewModelHolder, TestQuestionsViewModel.class, viewModelDelegate));
    // Null check on the module
    viewModelModule.getClass();
    Preconditions.checkNotNull(fragment, "target");
    // The model lives in the activity's store, so other fragments of that activity asking for
    // TestQuestionsViewModel receive this instance; requireActivity() throws if the fragment is
    // not attached.
    TestQuestionsViewModel viewModel = new ViewModelProvider(fragment.requireActivity(), factory).get(TestQuestionsViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = parentComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    instance.statsTracker = appComponent.testEngineAnalyticsProvider.get();
  }
}
