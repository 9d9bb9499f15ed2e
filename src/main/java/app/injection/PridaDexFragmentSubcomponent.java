package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.testengine.ui.pridadex.PridaDexFragment;

import analytics.AppAnalyticsTracker;
import app.common.TestEngineModule;
import app.common.TestEngineViewModelProvider;
import app.di.ApiProvider;
import app.di.CacheProvider;
import app.testengine.pridadex.PridaDexViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import modules.ViewModelModule;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class PridaDexFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public final PridaDexFragment fragment;

  public final ViewModelModule dependencies;

  public rf.b_2 resultHandler;

  public rf.e fragmentTag;

  public PridaDexFragmentSubcomponent(
      AppComponent appComponent,
      TestEngineActivitySubcomponent sharedModule,
      ViewModelModule dependencies,
      PridaDexFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;
    fragmentTag = rf.e.a(fragment);
    // Until the last constructor step fills this holder, any lookup of PridaDexViewModel
    // through the map finds it empty.
    resultHandler = new rf.b_2<>();
    // The builder argument matches the two entries added: the activity's shared
    // TestEngineViewModel and this screen's own view model.
    rf.f_2.a_2 viewModelMapBuilder = new rf.f_2.a_2<>(2);
    viewModelMapBuilder.b(TestEngineViewModel.class, sharedModule.viewModelHolder);
    viewModelMapBuilder.b(PridaDexViewModel.class, resultHandler);
    rf.f_2 viewModelMap = viewModelMapBuilder.a();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    TestEngineModule sessionModule = sharedModule.sessionModule;
    // This chain loops back. cacheProvider depends on factoryProvider, whose map holds
    // resultHandler, and the next step points resultHandler at an ApiProvider that uses
    // cacheProvider.
    CacheProvider cacheProvider = CacheProvider.create(sessionModule, new TestEngineViewModelProvider(sessionModule, factoryProvider, sharedModule.activityHolder));
    // The map above already refers to this provider, so its delegate is set afterwards.
    rf.b_2.a(resultHandler, new ApiProvider(dependencies, appComponent.testEngineDataFactory, fragmentTag, cacheProvider, 3));
  }

  @Override
  public final void inject(Object instance) {
    injectPridaDexFragment((PridaDexFragment) instance);
  }

  private PridaDexFragment injectPridaDexFragment(PridaDexFragment instance) {
    Fragment host = fragment;
    // These pairs repeat the constructor's map. A view model registered in one but not the other
    // resolves through only one path.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, ia.e.f(TestEngineViewModel.class, sharedModule.viewModelHolder, PridaDexViewModel.class, resultHandler));
    // The view model is stored in the owner given by host.a0(), built from the construction-time
    // fragment rather than the injected instance.
    PridaDexViewModel viewModel = new ViewModelProvider(host.a0(), factory).get(PridaDexViewModel.class);
    ad.e.k(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    instance.summaryHelper = appComponent.summaryHelperProvider.get();
    return instance;
  }
}
