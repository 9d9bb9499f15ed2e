/*
 * Injects the sign-up fragment. The constructor prepares a provider that makes SignUpViewModel
 * from the app component's DataManager. inject() pairs it with the authentication component's
 * DataManagerViewModel provider in one factory. It then takes the model from the fragment's
 * ViewModelStore and gives the fragment the authentication component's child injector.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.SignUpFragment;
import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.datamanager.DataManagerViewModel;
import app.di.ProvidersModule;
import javax.inject.Provider;
import app.signup.SignUpViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

public final class SignUpComponentImpl implements AndroidInjector {
  public final SignUpFragment target;

  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public final ProvidersModule moduleProvider;

  public javax.inject.Provider<SignUpViewModel> viewModelFactory;

  public SignUpComponentImpl(AppComponent appComponent, AuthenticationComponent homeModule,
      ProvidersModule moduleProvider, SignUpFragment target) {
    this.appComponent = appComponent;

    this.homeModule = homeModule;

    this.moduleProvider = moduleProvider;

    this.target = target;

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = () -> new SignUpViewModel(dataManagerProvider.get());
  }

  @Override
  public final void inject(Object builder_) {
    BaseFragment instance =
        (SignUpFragment) builder_;

    // Two distinct keys; only the authentication component's shared provider joins this fragment's
    // own, and a repeated key would make ImmutableMap.of throw.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(DataManagerViewModel.class, homeModule.viewModelFactoryProvider, SignUpViewModel.class, viewModelFactory));
    // Null check on the module
    moduleProvider.getClass();
    Preconditions.checkNotNull(target, "target");
    // An existing model in target's store is returned as is; the factory runs only when none is
    // stored, and each such run creates a new model.
    SignUpViewModel viewModel = new ViewModelProvider(target, factory).get(SignUpViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = homeModule.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
