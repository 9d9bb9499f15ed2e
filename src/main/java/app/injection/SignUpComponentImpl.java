package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.SignUpFragment;
import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import imageloader.ImageBindingAdapters;
import app.checks.NullChecks;
import app.collect.MapFactories;
import app.datamanager.DataManagerViewModel;
import app.modules.ProvidersModule;
import app.provision.ValueProvider;
import app.signup.SignUpViewModel;
import app.switching.SwitchingProvider;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

/**
 * Injector for one SignUpFragment. The view-model provider is created once here and reused by
 * every inject call.
 */
public final class SignUpComponentImpl implements AndroidInjector {
  public final SignUpFragment target;

  public final AppComponent appComponent;

  public final HomeModule homeModule;

  public final ProvidersModule moduleProvider;

  public SwitchingProvider viewModelFactory;

  public SignUpComponentImpl(AppComponent appComponent, HomeModule homeModule,
      ProvidersModule moduleProvider, SignUpFragment target) {
    this.appComponent = appComponent;

    this.homeModule = homeModule;

    this.moduleProvider = moduleProvider;

    this.target = target;

    ValueProvider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = new SwitchingProvider(moduleProvider, dataManagerProvider, 2);
  }

  @Override
  public final void inject(Object builder_) {
    BaseFragment instance =
        (SignUpFragment) builder_;

    // Only two entries: the home module's DataManagerViewModel provider and this screen's
    // provider.
    ViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapOf(DataManagerViewModel.class, homeModule.dataManagerViewModelProvider, SignUpViewModel.class, viewModelFactory));
    // Null check on the module
    moduleProvider.getClass();
    NullChecks.checkNotNull(target, "target");
    // Scoped to the constructor's fragment. A repeated lookup there returns the stored
    // SignUpViewModel.
    SignUpViewModel viewModel = new ViewModelProvider(target, factory).get(SignUpViewModel.class);
    ImageBindingAdapters.checkProvided(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = homeModule.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
