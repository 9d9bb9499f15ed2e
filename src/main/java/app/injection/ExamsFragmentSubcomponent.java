/*
 * Injects an ExamsFragment through its own graph. The constructor maps four view model classes to
 * providers. Three of them come from the main activity subcomponent. The ExamsViewModel slot is a
 * DelegateFactory that gets its real provider only after the map and the two shared-view-model
 * lookups that the provider needs exist. inject casts its argument and calls injectExamsFragment.
 * That method takes ExamsViewModel from the fragment's store and two shared view models from the
 * activity's store, then copies the injector and build flavor across. The constructor must finish
 * before inject runs, because the delegate is set as its last step.
 */
package app.injection;

import app.viewmodel.AppViewModelFactory;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.exams.ExamsFragment;

import analytics.AppAnalyticsTracker;
import app.di.ApiProvider;
import app.exams.viewmodel.ExamsViewModel;
import app.lorsator.LorsaTorSharedViewModel;
import mainactivity.MainActivityViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import app.di.ViewModelModule;
import app.di.ProvidersModule;

public final class ExamsFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final ExamsFragment fragment;

  public final ViewModelModule dependencies;

  /**
   * Placeholder for the ExamsViewModel provider: it goes into the map before its target can be
   * built, and the end of the constructor points it at an ApiProvider.
   */
  public dagger.internal.DelegateFactory viewModelStoreOwnerHolder;

  public ExamsFragmentSubcomponent(AppComponent appComponent,
      MainActivitySubcomponent sharedModule, ViewModelModule dependencies,
      ExamsFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;
    this.viewModelStoreOwnerHolder = new dagger.internal.DelegateFactory<>();
    // Capacity four matches the four puts below.
    dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(4);
    viewModelMapBuilder.put(MainActivityViewModel.class, sharedModule.loginViewModelProvider);
    viewModelMapBuilder.put(LorsaTorSharedViewModel.class, sharedModule.dataViewModelProvider);
    viewModelMapBuilder.put(ScheduledExamsSharedViewModel.class, sharedModule.profileViewModelProvider);
    viewModelMapBuilder.put(ExamsViewModel.class, this.viewModelStoreOwnerHolder);
    dagger.internal.MapProviderFactory viewModelMap = viewModelMapBuilder.build();
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent.dataModule, viewModelMap);
    ProvidersModule activityModule = sharedModule.dependencies;
    // Both lambdas resolve through the activity's ViewModelStore, so every lookup for the same
    // class under that activity returns one shared instance instead of creating a new one.
    Provider<ScheduledExamsSharedViewModel> iconsAdapterFactory = () -> new ViewModelProvider(sharedModule.activity, (AppViewModelFactory) factoryProvider.get()).get(ScheduledExamsSharedViewModel.class);
    Provider<LorsaTorSharedViewModel> examsAdapterFactory = () -> new ViewModelProvider(sharedModule.activity, (AppViewModelFactory) factoryProvider.get()).get(LorsaTorSharedViewModel.class);
    // The map above already refers to this provider, so its delegate is set afterwards.
    dagger.internal.DelegateFactory.setDelegate(viewModelStoreOwnerHolder, new ApiProvider(dependencies, appComponent.dataManagerProvider, iconsAdapterFactory, examsAdapterFactory, 2));
  }

  @Override
  public final void inject(Object instance) {
    injectExamsFragment((ExamsFragment) instance);
  }

  private ExamsFragment injectExamsFragment(ExamsFragment instance) {
    ViewModelProvider.Factory factory = viewModelFactory();
    // Keyed to the fragment's own store, so the delegate provider runs on the first request and
    // later requests on that store reuse the same ExamsViewModel.
    ExamsViewModel viewModel = new ViewModelProvider(fragment, factory).get(ExamsViewModel.class);
    // Throws if the provider produced null, so the fragment never holds a null viewModel.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // viewModelFactory returns a fresh factory each time, but the activity owner means these two
    // view models are the same instances other screens of that activity receive.
    instance.scheduledExamsSharedViewModel = new ViewModelProvider(sharedModule.activity, viewModelFactory()).get(ScheduledExamsSharedViewModel.class);
    instance.examsSelectionSharedViewModel = new ViewModelProvider(sharedModule.activity, viewModelFactory()).get(LorsaTorSharedViewModel.class);
    instance.buildFlavor = appComponent.buildFlavorProvider.get();
    return instance;
  }

  /**
   * Builds a new factory on each call from the same four class-to-provider pairs as the
   * constructor's map; ImmutableMap.of throws on duplicate keys, so each class may appear only
   * once.
   */
  public final ViewModelProvider.Factory viewModelFactory() {
    return ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, sharedModule.loginViewModelProvider, LorsaTorSharedViewModel.class, sharedModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, sharedModule.profileViewModelProvider, ExamsViewModel.class, viewModelStoreOwnerHolder));
  }
}
