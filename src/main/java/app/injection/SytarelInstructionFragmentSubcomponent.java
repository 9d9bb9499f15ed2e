package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment;

import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import app.common.TestEngineModule;
import app.common.TestEngineViewModelProvider;
import app.di.CacheProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import factory.ModuleViewModelFactory;
import sytarel.SytarelInstructionViewModel;
import providers.ProvidersModule;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class SytarelInstructionFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public final ProvidersModule dependencies;

  public final SytarelInstructionFragment fragment;

  public rf.b_2 sytarelInstructionViewModelProvider;

  public SytarelInstructionFragmentSubcomponent(
      AppComponent appComponent, TestEngineActivitySubcomponent sharedModule,
      ProvidersModule dependencies, SytarelInstructionFragment fragment) {
    this.appComponent = appComponent;
    this.sharedModule = sharedModule;
    this.dependencies = dependencies;
    this.fragment = fragment;
    this.sytarelInstructionViewModelProvider = new rf.b_2<>();
    // Two entries, matching the builder argument: the activity's shared TestEngineViewModel and
    // this screen's SytarelInstructionViewModel.
    rf.f_2.a_2 viewModelMapBuilder = new rf.f_2.a_2<>(2);
    viewModelMapBuilder.b(TestEngineViewModel.class, sharedModule.viewModelHolder);
    viewModelMapBuilder.b(SytarelInstructionViewModel.class, this.sytarelInstructionViewModelProvider);
    rf.f_2 viewModelMap = viewModelMapBuilder.a();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    TestEngineModule sessionModule = sharedModule.sessionModule;
    // cacheProvider depends on factoryProvider, whose map holds
    // sytarelInstructionViewModelProvider, and the next step points that provider at a factory
    // using cacheProvider.
    CacheProvider cacheProvider = CacheProvider.create(sessionModule, new TestEngineViewModelProvider(sessionModule, factoryProvider, sharedModule.activityHolder));
    // The map above already refers to this provider, so its delegate is set afterwards.
    rf.b_2.a(sytarelInstructionViewModelProvider, new ModuleViewModelFactory(dependencies, appComponent.testEngineDataFactory, cacheProvider, 7));
  }

  @Override
  public final void inject(Object arg0) {
    BaseFragment target = (SytarelInstructionFragment) arg0;
    Fragment host = fragment;
    // The keys repeat the constructor's map, so keep both in step when adding a view model.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, ia.e.f(TestEngineViewModel.class, sharedModule.viewModelHolder, SytarelInstructionViewModel.class, sytarelInstructionViewModelProvider));
    // Stored in the owner given by host.a0(), built from the construction-time fragment rather
    // than arg0.
    SytarelInstructionViewModel viewModel = new ViewModelProvider(host.a0(), factory).get(SytarelInstructionViewModel.class);
    ad.e.k(viewModel);
    target.viewModel = viewModel;
    target.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
