/*
 * Injects a HomeFragment through a per-fragment graph. The constructor maps four view model
 * classes to providers. The HomeViewModel slot is a DelegateFactory that receives its real
 * provider only once the map and the scheduled-exams lookup are built. inject passes its argument
 * to injectHomeFragment. That method gets HomeViewModel from the fragment's own store and
 * ScheduledExamsSharedViewModel from the activity's store, then sets the injector and a new
 * HomeListAdapter. The constructor must be complete before inject is called, since the delegate is
 * set last.
 */
package app.injection;

import app.viewmodel.AppViewModelFactory;

import javax.inject.Provider;

import homelist.HomeListAdapter;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.home.HomeFragment;

import analytics.AppAnalyticsTracker;
import app.lorsator.LorsaTorSharedViewModel;
import ui.home.observers.HomeViewModel;
import mainactivity.MainActivityViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import app.di.NetworkModule;

public final class HomeFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final HomeFragment fragment;

  public final NetworkModule dependencies;

  public dagger.internal.DelegateFactory viewModelStoreOwnerHolder;

  public HomeFragmentSubcomponent(
      AppComponent appComponent,
      MainActivitySubcomponent sharedModule,
      NetworkModule dependencies,
      HomeFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;
    this.viewModelStoreOwnerHolder = new dagger.internal.DelegateFactory<>();
    // Capacity four matches the four puts below; the first three entries are the main activity's
    // shared providers.
    dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(4);
    viewModelMapBuilder.put(MainActivityViewModel.class, sharedModule.loginViewModelProvider);
    viewModelMapBuilder.put(LorsaTorSharedViewModel.class, sharedModule.dataViewModelProvider);
    viewModelMapBuilder.put(ScheduledExamsSharedViewModel.class, sharedModule.profileViewModelProvider);
    viewModelMapBuilder.put(HomeViewModel.class, this.viewModelStoreOwnerHolder);
    dagger.internal.MapProviderFactory viewModelMap = viewModelMapBuilder.build();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    // Looks the shared view model up in the activity's store on each call, so HomeViewModel
    // receives the same instance other screens of that activity see.
    Provider<ScheduledExamsSharedViewModel> iconsAdapterFactory = () -> new ViewModelProvider(sharedModule.activity, (AppViewModelFactory) factoryProvider.get()).get(ScheduledExamsSharedViewModel.class);
    // The map above already refers to this provider, so its delegate is set afterwards.
    dagger.internal.DelegateFactory.setDelegate(viewModelStoreOwnerHolder, () -> new HomeViewModel(appComponent.dataManagerProvider.get(), iconsAdapterFactory.get()));
  }

  @Override
  public final void inject(Object instance) {
    injectHomeFragment((HomeFragment) instance);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    ViewModelProvider.Factory factory = viewModelFactory();
    // Created through the HomeViewModel delegate on the first request for this fragment's store
    // and reused afterwards; the next line rejects a null result.
    HomeViewModel viewModel = new ViewModelProvider(fragment, factory).get(HomeViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // A new adapter on every injection, not shared between fragments.
    instance.adapter = new HomeListAdapter();
    // Activity-scoped, so this is the same instance HomeViewModel was given when built through the
    // constructor's lambda.
    instance.scheduledExamsSharedViewModel = new ViewModelProvider(sharedModule.activity, viewModelFactory()).get(ScheduledExamsSharedViewModel.class);
    return instance;
  }

  /**
   * Rebuilt on every call; the four keys must stay distinct because ImmutableMap.of throws on
   * duplicates.
   */
  public final ViewModelProvider.Factory viewModelFactory() {
    return ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, sharedModule.loginViewModelProvider, LorsaTorSharedViewModel.class, sharedModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, sharedModule.profileViewModelProvider, HomeViewModel.class, viewModelStoreOwnerHolder));
  }
}
