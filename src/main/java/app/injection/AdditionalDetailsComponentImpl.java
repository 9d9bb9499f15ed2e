/*
 * Injects an additional-details sign-up fragment. The constructor prepares lazy providers for the
 * fragment's view model and adapter from the app component. inject() then builds a view-model
 * factory, obtains the model through AndroidX ViewModelProvider and fills the fragment's fields.
 * The authentication component supplies the shared DataManagerViewModel provider and the child
 * injector. Both providers read target only when get() runs, so the fragment's arguments are
 * parsed only when a model is actually created.
 */
package app.injection;

import adapters.AdditionalDetailsAdapter;

import signup.additionaldetails.AdditionalDetailsMainFragmentArgs;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment;
import signup.additionaldetails.AdditionalDetailsMainViewModel;
import analytics.AppAnalyticsTracker;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.datamanager.DataManagerViewModel;
import dagger.internal.InstanceFactory;
import app.di.NetworkModule;
import javax.inject.Provider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

public final class AdditionalDetailsComponentImpl implements AndroidInjector {
  public final AdditionalDetailsMainFragment target;

  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public final NetworkModule networkModule;

  /**
   * Builds a new AdditionalDetailsMainViewModel on each get() by parsing target's navigation
   * arguments; requireArguments() throws if the fragment has no arguments bundle.
   */
  public javax.inject.Provider<AdditionalDetailsMainViewModel> viewModelFactory;

  /**
   * Each get() creates a fresh adapter bound to target; the fragment is handed this provider
   * itself, not a single adapter, and decides when to call get().
   */
  public javax.inject.Provider<AdditionalDetailsAdapter> adapterProvider;

  public AdditionalDetailsComponentImpl(AppComponent appComponent,
      AuthenticationComponent homeModule, NetworkModule networkModule, AdditionalDetailsMainFragment target) {
    this.appComponent = appComponent;

    this.homeModule = homeModule;

    this.networkModule = networkModule;

    this.target = target;

    dagger.internal.Factory targetFactory = InstanceFactory.create(target);

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = () -> new AdditionalDetailsMainViewModel(AdditionalDetailsMainFragmentArgs.fromBundle(target.requireArguments()), dataManagerProvider.get());

    adapterProvider = () -> new AdditionalDetailsAdapter(target);
  }

  @Override
  public final void inject(Object builder_) {
    AdditionalDetailsMainFragment instance =
        (AdditionalDetailsMainFragment) builder_;

    // Pairs each view model class with the provider that makes it; ImmutableMap.of throws if two
    // keys are equal, so a new entry needs a class not already listed.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(DataManagerViewModel.class, homeModule.viewModelFactoryProvider, AdditionalDetailsMainViewModel.class, viewModelFactory));
    // Null check on the module
    networkModule.getClass();
    Preconditions.checkNotNull(target, "target");
    // Returns the model already kept in target's ViewModelStore and calls the factory only when
    // none exists. The store used is target's, the fragment this component was built for, not the
    // object passed to inject().
    AdditionalDetailsMainViewModel viewModel = new ViewModelProvider(target, factory).get(AdditionalDetailsMainViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = homeModule.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    instance.adapter = adapterProvider;
  }
}
