package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.home.HomeFragment;

import adapters.IconsAdapterFactory;
import analytics.AppAnalyticsTracker;
import app.lorsator.LorsaTorSharedViewModel;
import ui.home.observers.HomeViewModel;
import mainactivity.MainActivityViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.ViewModelFactoryProvider;
import banner.BannerAdapter;
import dagger.android.AndroidInjector;
import homefactory.HomeViewModelFactory;
import network.NetworkModule;

public final class HomeFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final HomeFragment fragment;

  public final NetworkModule dependencies;

  public rf.b_2 viewModelStoreOwnerHolder;

  public HomeFragmentSubcomponent(
      AppComponent appComponent,
      MainActivitySubcomponent sharedModule,
      NetworkModule dependencies,
      HomeFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;
    this.viewModelStoreOwnerHolder = new rf.b_2<>();
    // The argument matches the four entries added: the three activity-level shared view models and
    // HomeViewModel.
    rf.f_2.a_2 viewModelMapBuilder = new rf.f_2.a_2<>(4);
    viewModelMapBuilder.b(MainActivityViewModel.class, sharedModule.mainActivityViewModelProvider);
    viewModelMapBuilder.b(LorsaTorSharedViewModel.class, sharedModule.lorsaTorSharedViewModelProvider);
    viewModelMapBuilder.b(ScheduledExamsSharedViewModel.class, sharedModule.scheduledExamsSharedViewModelProvider);
    viewModelMapBuilder.b(HomeViewModel.class, this.viewModelStoreOwnerHolder);
    rf.f_2 viewModelMap = viewModelMapBuilder.a();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    // The icons adapter factory takes factoryProvider over this map, so it also depends on the
    // holder filled in the next step.
    IconsAdapterFactory iconsAdapterFactory = new IconsAdapterFactory(sharedModule.dependencies, factoryProvider, sharedModule.activityHolder);
    // The map above already refers to this provider, so its delegate is set afterwards.
    rf.b_2.a(viewModelStoreOwnerHolder, new HomeViewModelFactory(dependencies, appComponent.dataManagerProvider, iconsAdapterFactory, 4));
  }

  @Override
  public final void inject(Object instance) {
    injectHomeFragment((HomeFragment) instance);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    ViewModelProvider.Factory factory = viewModelFactory();
    // Only the first lookup for this fragment runs the factory. After that, ViewModelProvider
    // returns the stored HomeViewModel.
    HomeViewModel viewModel = new ViewModelProvider(fragment, factory).get(HomeViewModel.class);
    ad.e.k(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // Each injection gets a new BannerAdapter with no dependencies.
    instance.bannerAdapter = new BannerAdapter();
    instance.adapterOfIcons = IconsAdapterFactory.provide(sharedModule.dependencies, viewModelFactory(), sharedModule.fragment);
    return instance;
  }

  /**
   * Each call builds a new factory over the same providers, so the view model returned depends on
   * the owner's store, not on the factory instance.
   */
  public final ViewModelProvider.Factory viewModelFactory() {
    return ViewModelFactoryProvider.provideFactory(appComponent.dataModule, ia.e.c(sharedModule.mainActivityViewModelProvider, sharedModule.lorsaTorSharedViewModelProvider, sharedModule.scheduledExamsSharedViewModelProvider, HomeViewModel.class, viewModelStoreOwnerHolder));
  }
}
