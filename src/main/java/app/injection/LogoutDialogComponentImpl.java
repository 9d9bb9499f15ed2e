package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.logout.LogoutDialogFragment;
import imageloader.ImageBindingAdapters;
import app.checks.NullChecks;
import app.collect.MapFactories;
import app.dataproviders.DataViewModelProvider;
import app.logout.LogoutDialogViewModel;
import app.provision.ValueProvider;
import app.session.SessionStore;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.viewmodels.ViewModelModule;
import dagger.android.AndroidInjector;

/**
 * Injector for one LogoutDialogFragment. Unlike most screens here, its provider also receives the
 * session store.
 */
public final class LogoutDialogComponentImpl implements AndroidInjector {
  public final LogoutDialogFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ViewModelModule viewModelModule;

  public DataViewModelProvider viewModelFactory;

  public LogoutDialogComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ViewModelModule viewModelModule,
      LogoutDialogFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.viewModelModule = viewModelModule;

    this.target = target;

    ValueProvider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    ValueProvider<SessionStore> sessionStoreProvider = appComponent.sessionStoreProvider;

    viewModelFactory = new DataViewModelProvider(viewModelModule, dataManagerProvider, sessionStoreProvider, 5);
  }

  @Override
  public final void inject(Object builder_) {
    LogoutDialogFragment instance =
        (LogoutDialogFragment) builder_;

    // The child injector is assigned before the view model is created, so it is already set if the
    // lookup below throws.
    instance.androidInjector = activityComponent.buildInjector();
    // Merges the activity's three shared providers with this dialog's provider, keyed by
    // LogoutDialogViewModel.class.
    ViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapWithShared(activityComponent.loginViewModelProvider, activityComponent.dataViewModelProvider, activityComponent.profileViewModelProvider, LogoutDialogViewModel.class, viewModelFactory));
    // Null check on the module
    viewModelModule.getClass();
    NullChecks.checkNotNull(target, "target");
    // Scoped to the constructor's dialog. A repeated lookup on the same dialog returns the stored
    // instance.
    LogoutDialogViewModel viewModel = new ViewModelProvider(target, factory).get(LogoutDialogViewModel.class);
    ImageBindingAdapters.checkProvided(viewModel);
    instance.viewModel = viewModel;
  }
}
