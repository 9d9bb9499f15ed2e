/*
 * Injects a PridaDexFragment using a two-entry view model map: the test engine activity's shared
 * TestEngineViewModel, and this screen's PridaDexFragmentViewModel behind resultHandler, a
 * DelegateFactory filled last. The constructor builds a factory provider over that map and wraps
 * it, through TestEngineViewModelProvider, into a CacheProvider. It then points resultHandler at
 * an ApiProvider fed by the exam repository, the fragment and that cache. inject forwards to
 * injectPridaDexFragment, which fetches the view model from the constructor's fragment store and
 * sets the injector and testEngineAnalytics.
 */
package app.injection;

import app.common.Markers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.testengine.ui.pridadex.PridaDexFragment;

import analytics.AppAnalyticsTracker;
import app.common.TestEngineViewModelProvider;
import app.di.ApiProvider;
import app.di.CacheProvider;
import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import app.di.ViewModelModule;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class PridaDexFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public final PridaDexFragment fragment;

  public final ViewModelModule dependencies;

  /**
   * Delegate for the PridaDexFragmentViewModel provider. Its real target needs cacheProvider,
   * which in turn needs the map holding this field, so it is created empty and filled last.
   */
  public dagger.internal.DelegateFactory resultHandler;

  /**
   * Wraps the constructor's fragment as a provider so it can be handed to the ApiProvider.
   */
  public dagger.internal.Factory fragmentTag;

  public PridaDexFragmentSubcomponent(
      AppComponent appComponent,
      TestEngineActivitySubcomponent sharedModule,
      ViewModelModule dependencies,
      PridaDexFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;
    fragmentTag = dagger.internal.InstanceFactory.create(fragment);
    // Until the last constructor step fills this holder, any lookup of PridaDexViewModel
    // through the map finds it empty.
    resultHandler = new dagger.internal.DelegateFactory<>();
    // Capacity two matches the two puts that follow.
    dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(2);
    viewModelMapBuilder.put(TestEngineViewModel.class, sharedModule.viewModelHolder);
    viewModelMapBuilder.put(PridaDexFragmentViewModel.class, resultHandler);
    dagger.internal.MapProviderFactory viewModelMap = viewModelMapBuilder.build();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    Markers sessionModule = sharedModule.sessionModule;
    // Built from factoryProvider and the activity holder, so it depends on the same map that
    // already contains resultHandler.
    CacheProvider cacheProvider = CacheProvider.create(sessionModule, new TestEngineViewModelProvider(sessionModule, factoryProvider, sharedModule.activityHolder));
    // The map above already refers to this provider, so its delegate is set afterwards.
    dagger.internal.DelegateFactory.setDelegate(resultHandler, new ApiProvider(dependencies, appComponent.examRepositoryProvider, fragmentTag, cacheProvider, 3));
  }

  @Override
  public final void inject(Object instance) {
    injectPridaDexFragment((PridaDexFragment) instance);
  }

  private PridaDexFragment injectPridaDexFragment(PridaDexFragment instance) {
    Fragment host = fragment;
    // Rebuilt on each injection with the same two class-to-provider pairs as the constructor's
    // map.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(TestEngineViewModel.class, sharedModule.viewModelHolder, PridaDexFragmentViewModel.class, resultHandler));
    // The view model is stored in host itself, the construction-time
    // fragment rather than the injected instance.
    PridaDexFragmentViewModel viewModel = new ViewModelProvider(host, factory).get(PridaDexFragmentViewModel.class);
    // Throws if resultHandler's target returned null, so instance.viewModel is never set to null
    // here.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.analyticsTrackerProvider.get();
    // The summary's analytics (the injector once set it as summaryHelper; the fragment reads testEngineAnalytics).
    instance.testEngineAnalytics = appComponent.testEngineAnalyticsProvider.get();
    return instance;
  }
}
