package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment;
import signup.additionaldetails.AdditionalDetailsMainViewModel;
import analytics.AppAnalyticsTracker;
import imageloader.ImageBindingAdapters;
import app.checks.NullChecks;
import app.collect.MapFactories;
import app.datamanager.DataManagerViewModel;
import app.dataproviders.DataViewModelProvider;
import app.factories.InstanceHolder;
import app.network.NetworkModule;
import app.provision.ValueProvider;
import app.switching.SwitchingProvider;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

/**
 * Injector for one AdditionalDetailsMainFragment. Both the view-model provider and the adapter
 * provider receive the fragment through one holder.
 */
public final class AdditionalDetailsComponentImpl implements AndroidInjector {
  public final AdditionalDetailsMainFragment target;

  public final AppComponent appComponent;

  public final HomeModule homeModule;

  public final NetworkModule networkModule;

  public DataViewModelProvider viewModelFactory;

  public SwitchingProvider adapterProvider;

  public AdditionalDetailsComponentImpl(AppComponent appComponent,
      HomeModule homeModule, NetworkModule networkModule, AdditionalDetailsMainFragment target) {
    this.appComponent = appComponent;

    this.homeModule = homeModule;

    this.networkModule = networkModule;

    this.target = target;

    // One holder is shared by both providers below, so they see the same fragment.
    InstanceHolder targetFactory = InstanceHolder.of(target);

    ValueProvider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = new DataViewModelProvider(networkModule, dataManagerProvider, targetFactory, 0);

    adapterProvider = new SwitchingProvider(networkModule, targetFactory, 1);
  }

  @Override
  public final void inject(Object builder_) {
    AdditionalDetailsMainFragment instance =
        (AdditionalDetailsMainFragment) builder_;

    // Only two entries: the home module's DataManagerViewModel provider and this screen's
    // provider.
    ViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapOf(DataManagerViewModel.class, homeModule.dataManagerViewModelProvider, AdditionalDetailsMainViewModel.class, viewModelFactory));
    // Null check on the module
    networkModule.getClass();
    NullChecks.checkNotNull(target, "target");
    // Scoped to the constructor's fragment. A repeated lookup there returns the stored instance.
    AdditionalDetailsMainViewModel viewModel = new ViewModelProvider(target, factory).get(AdditionalDetailsMainViewModel.class);
    ImageBindingAdapters.checkProvided(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = homeModule.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // The field receives the provider object built in the constructor, the same one on every
    // inject.
    instance.adapter = adapterProvider;
  }
}
