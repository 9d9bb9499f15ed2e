package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.exams.ExamsFragment;

import adapters.ExamsAdapterFactory;
import adapters.IconsAdapterFactory;
import analytics.AppAnalyticsTracker;
import app.di.ApiProvider;
import app.exams.viewmodel.ExamsViewModel;
import app.lorsator.LorsaTorSharedViewModel;
import mainactivity.MainActivityViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import modules.ViewModelModule;
import providers.ProvidersModule;

public final class ExamsFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final ExamsFragment fragment;

  public final ViewModelModule dependencies;

  public rf.b_2 viewModelStoreOwnerHolder;

  public ExamsFragmentSubcomponent(AppComponent appComponent,
      MainActivitySubcomponent sharedModule, ViewModelModule dependencies,
      ExamsFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;
    this.viewModelStoreOwnerHolder = new rf.b_2<>();
    // The argument matches the four entries: three activity-level shared view models plus this
    // screen's ExamsViewModel.
    rf.f_2.a_2 viewModelMapBuilder = new rf.f_2.a_2<>(4);
    viewModelMapBuilder.b(MainActivityViewModel.class, sharedModule.mainActivityViewModelProvider);
    viewModelMapBuilder.b(LorsaTorSharedViewModel.class, sharedModule.lorsaTorSharedViewModelProvider);
    viewModelMapBuilder.b(ScheduledExamsSharedViewModel.class, sharedModule.scheduledExamsSharedViewModelProvider);
    viewModelMapBuilder.b(ExamsViewModel.class, this.viewModelStoreOwnerHolder);
    rf.f_2 viewModelMap = viewModelMapBuilder.a();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    ProvidersModule activityModule = sharedModule.dependencies;
    IconsAdapterFactory iconsAdapterFactory = new IconsAdapterFactory(activityModule, factoryProvider, sharedModule.activityHolder);
    // Both adapter factories take factoryProvider, which reads the same map, so they also depend
    // on the holder filled in the next step.
    ExamsAdapterFactory examsAdapterFactory = new ExamsAdapterFactory(activityModule, factoryProvider, sharedModule.activityHolder);
    // The map above already refers to this provider, so its delegate is set afterwards.
    rf.b_2.a(viewModelStoreOwnerHolder, new ApiProvider(dependencies, appComponent.dataManagerProvider, iconsAdapterFactory, examsAdapterFactory, 2));
  }

  @Override
  public final void inject(Object instance) {
    injectExamsFragment((ExamsFragment) instance);
  }

  private ExamsFragment injectExamsFragment(ExamsFragment instance) {
    ViewModelProvider.Factory factory = viewModelFactory();
    // ViewModelProvider returns the ExamsViewModel already stored for this fragment, so the
    // factory runs only on first creation.
    ExamsViewModel viewModel = new ViewModelProvider(fragment, factory).get(ExamsViewModel.class);
    ad.e.k(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // The adapters each get their own factory instance and sharedModule.fragment, not this
    // subcomponent's fragment.
    instance.adapterOfIcons = IconsAdapterFactory.provide(sharedModule.dependencies, viewModelFactory(), sharedModule.fragment);
    instance.examsAdapter = ExamsAdapterFactory.provide(sharedModule.dependencies, viewModelFactory(), sharedModule.fragment);
    instance.examsHelper = appComponent.examsHelperProvider.get();
    return instance;
  }

  /**
   * Builds a new factory on each call. The providers inside are the same, so the result depends on
   * the owner passed to ViewModelProvider, not on which factory instance is used.
   */
  public final ViewModelProvider.Factory viewModelFactory() {
    return ViewModelFactoryProvider.provideFactory(appComponent.dataModule, ia.e.c(sharedModule.mainActivityViewModelProvider, sharedModule.lorsaTorSharedViewModelProvider, sharedModule.scheduledExamsSharedViewModelProvider, ExamsViewModel.class, viewModelStoreOwnerHolder));
  }
}
