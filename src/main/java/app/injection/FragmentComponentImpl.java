/*
 * Injects a forgot password info dialog. The constructor prepares a provider for
 * AlertDialogViewModel that reads a description from the dialog's arguments. inject() sets the
 * child injector first. It then obtains the view model from the dialog's ViewModelStore through a
 * factory built inline with the main activity's three shared providers.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.google.common.collect.ImmutableMap;
import app.dialogs.AlertDialogViewModel;
import app.dialogs.ForgotPasswordInfoDialog;
import dagger.internal.InstanceFactory;
import app.di.ProvidersModule;
import javax.inject.Provider;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

public final class FragmentComponentImpl implements AndroidInjector {
  public final ForgotPasswordInfoDialog target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ProvidersModule moduleProvider;

  public Provider<AlertDialogViewModel> viewModelFactory;

  public FragmentComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ProvidersModule moduleProvider,
      ForgotPasswordInfoDialog target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.moduleProvider = moduleProvider;

    this.target = target;

    dagger.internal.Factory targetFactory = InstanceFactory.create(target);

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    // Reads the "desc" argument and uses the supplied default when that key is missing;
    // requireArguments() still throws if the dialog has no arguments bundle at all.
    viewModelFactory = () -> new AlertDialogViewModel(target.requireArguments().getString("desc", ""), dataManagerProvider.get());
  }

  @Override
  public final void inject(Object builder_) {
    ForgotPasswordInfoDialog instance =
        (ForgotPasswordInfoDialog) builder_;

    instance.androidInjector = activityComponent.buildInjector();
    // The model comes from target's store, so if that store already holds an AlertDialogViewModel
    // it is returned and the description is not read again.
    instance.viewModel =
        new ViewModelProvider(target, ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, activityComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, activityComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, activityComponent.profileViewModelProvider, AlertDialogViewModel.class, viewModelFactory))).get(AlertDialogViewModel.class);
  }
}
