/*
 * Injects a change password fragment. Its own view model needs only the DataManager, so the
 * constructor's provider captures the app component's DataManager provider. inject() adds that
 * provider to the main activity's three shared view model providers, fetches the model from the
 * fragment's store and hands the fragment the activity component's child injector.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment;
import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.di.ProvidersModule;
import app.profile.changepassword.ChangePasswordViewModel;
import javax.inject.Provider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

public final class ChangePasswordComponentImpl implements AndroidInjector {
  public final ChangePasswordFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ProvidersModule moduleProvider;

  public javax.inject.Provider<ChangePasswordViewModel> viewModelFactory;

  public ChangePasswordComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ProvidersModule moduleProvider,
      ChangePasswordFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.moduleProvider = moduleProvider;

    this.target = target;

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    // This provider reads nothing from target; each get() builds a new model with a DataManager
    // taken from the app component's provider at that moment.
    viewModelFactory = () -> new ChangePasswordViewModel(dataManagerProvider.get());
  }

  @Override
  public final void inject(Object builder_) {
    BaseFragment instance =
        (ChangePasswordFragment) builder_;

    // Three entries come from the activity component and the last is this fragment's own provider;
    // a repeated class key would make ImmutableMap.of throw.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, activityComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, activityComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, activityComponent.profileViewModelProvider, ChangePasswordViewModel.class, viewModelFactory));
    // Null check on the module
    moduleProvider.getClass();
    Preconditions.checkNotNull(target, "target");
    // ViewModelProvider returns a model already stored in target's ViewModelStore, so the factory
    // is called only when the fragment has none yet.
    ChangePasswordViewModel viewModel = new ViewModelProvider(target, factory).get(ChangePasswordViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = activityComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
