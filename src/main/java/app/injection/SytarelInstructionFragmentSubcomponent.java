/*
 * Injects a SytarelInstructionFragment. The constructor maps TestEngineViewModel to the activity's
 * shared holder and SytarelInstructionViewModel to a DelegateFactory, and builds a factory
 * provider and a CacheProvider over that map. It then gives the delegate a lambda that creates the
 * view model from the exam repository and the cache's TestEngineUtils. inject casts its argument,
 * builds a two-entry factory and fetches SytarelInstructionViewModel from the host activity's
 * store rather than the fragment's. The view model therefore outlives this fragment and is shared
 * with any other lookup of that class on the same activity.
 */
package app.injection;

import app.test.TestEngineUtils;

import exam.ExamRepository;

import app.common.Markers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment;

import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import app.common.TestEngineViewModelProvider;
import app.di.CacheProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import sytarel.SytarelInstructionViewModel;
import app.di.ProvidersModule;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class SytarelInstructionFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public final ProvidersModule dependencies;

  public final SytarelInstructionFragment fragment;

  /**
   * Has no target until the last constructor step sets one; the map built next holds it from the
   * start.
   */
  public dagger.internal.DelegateFactory sytarelInstructionViewModelProvider;

  public SytarelInstructionFragmentSubcomponent(
      AppComponent appComponent, TestEngineActivitySubcomponent sharedModule,
      ProvidersModule dependencies, SytarelInstructionFragment fragment) {
    this.appComponent = appComponent;
    this.sharedModule = sharedModule;
    this.dependencies = dependencies;
    this.fragment = fragment;
    this.sytarelInstructionViewModelProvider = new dagger.internal.DelegateFactory<>();
    // Two entries, matching the builder argument: the activity's shared TestEngineViewModel and
    // this screen's SytarelInstructionViewModel.
    dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(2);
    viewModelMapBuilder.put(TestEngineViewModel.class, sharedModule.viewModelHolder);
    viewModelMapBuilder.put(SytarelInstructionViewModel.class, this.sytarelInstructionViewModelProvider);
    dagger.internal.MapProviderFactory viewModelMap = viewModelMapBuilder.build();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    Markers sessionModule = sharedModule.sessionModule;
    // cacheProvider depends on factoryProvider, whose map holds
    // sytarelInstructionViewModelProvider, and the next step points that provider at a factory
    // using cacheProvider.
    CacheProvider cacheProvider = CacheProvider.create(sessionModule, new TestEngineViewModelProvider(sessionModule, factoryProvider, sharedModule.activityHolder));
    // The map above already refers to this provider, so its delegate is set afterwards.
    dagger.internal.DelegateFactory.setDelegate(sytarelInstructionViewModelProvider, () -> new SytarelInstructionViewModel((ExamRepository) appComponent.examRepositoryProvider.get(), (TestEngineUtils) cacheProvider.get()));
  }

  @Override
  public final void inject(Object arg0) {
    // Any other type makes this cast throw ClassCastException; the viewModel and injector fields
    // below are set through BaseFragment.
    BaseFragment target = (SytarelInstructionFragment) arg0;
    Fragment host = fragment;
    // Rebuilt on every inject call with the same two pairs as the constructor's map.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(TestEngineViewModel.class, sharedModule.viewModelHolder, SytarelInstructionViewModel.class, sytarelInstructionViewModelProvider));
    // requireActivity throws IllegalStateException if the constructor's fragment is not attached,
    // so inject must run after attachment; later injections under the same activity get the
    // existing instance.
    SytarelInstructionViewModel viewModel = new ViewModelProvider(host.requireActivity(), factory).get(SytarelInstructionViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    target.viewModel = viewModel;
    target.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
