package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import app.collect.MapFactories;
import app.dialogs.AlertDialogViewModel;
import app.dialogs.ForgotPasswordInfoDialog;
import app.factories.InstanceHolder;
import app.modules.ProvidersModule;
import app.provision.ValueProvider;
import app.targetproviders.AlertDialogViewModelFactory;
import app.targetproviders.TargetViewModelProvider;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

/**
 * Injector for one ForgotPasswordInfoDialog. Its view-model provider is built once in the
 * constructor and reused by every inject call.
 */
public final class FragmentComponentImpl implements AndroidInjector {
  public final ForgotPasswordInfoDialog target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ProvidersModule moduleProvider;

  public TargetViewModelProvider viewModelFactory;

  public FragmentComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ProvidersModule moduleProvider,
      ForgotPasswordInfoDialog target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.moduleProvider = moduleProvider;

    this.target = target;

    // Wraps the dialog so the provider below gets the dialog itself along with the data manager.
    InstanceHolder targetFactory = InstanceHolder.of(target);

    ValueProvider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = new TargetViewModelProvider(moduleProvider, dataManagerProvider, targetFactory, 0);
  }

  @Override
  public final void inject(Object builder_) {
    ForgotPasswordInfoDialog instance =
        (ForgotPasswordInfoDialog) builder_;

    instance.androidInjector = activityComponent.buildInjector();
    // The view model is looked up against the dialog given to the constructor, not against the
    // argument. A repeated inject on the same dialog returns the instance already stored there.
    instance.viewModel =
        AlertDialogViewModelFactory.provideViewModel(moduleProvider, target, ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapWithShared(activityComponent.loginViewModelProvider, activityComponent.dataViewModelProvider, activityComponent.profileViewModelProvider, AlertDialogViewModel.class, viewModelFactory)));
  }
}
