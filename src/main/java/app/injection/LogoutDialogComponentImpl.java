/*
 * Injects a logout dialog fragment. The constructor captures the DataManager and
 * NotificationsManager providers from the app component into a lazy LogoutDialogViewModel
 * provider. inject() assigns the child injector first. It then builds a factory from that provider
 * and the main activity's three shared providers and takes the model from the dialog's
 * ViewModelStore.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import app.notifications.NotificationsManager;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.logout.LogoutDialogFragment;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.logout.LogoutDialogViewModel;
import javax.inject.Provider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class LogoutDialogComponentImpl implements AndroidInjector {
  public final LogoutDialogFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ViewModelModule viewModelModule;

  public javax.inject.Provider<LogoutDialogViewModel> viewModelFactory;

  public LogoutDialogComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ViewModelModule viewModelModule,
      LogoutDialogFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.viewModelModule = viewModelModule;

    this.target = target;

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    Provider<NotificationsManager> notificationsManagerProvider = appComponent.notificationManagerProvider;

    // Both managers are fetched from their providers only when a new model is built, not when the
    // component is created.
    viewModelFactory = () -> new LogoutDialogViewModel(dataManagerProvider.get(), notificationsManagerProvider.get());
  }

  @Override
  public final void inject(Object builder_) {
    LogoutDialogFragment instance =
        (LogoutDialogFragment) builder_;

    instance.androidInjector = activityComponent.buildInjector();
    // Four distinct classes map to their providers; the first three are the same provider objects
    // the other main-activity fragment components put in their maps, and a repeated key would make
    // ImmutableMap.of throw.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, activityComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, activityComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, activityComponent.profileViewModelProvider, LogoutDialogViewModel.class, viewModelFactory));
    // Null check on the module
    viewModelModule.getClass();
    Preconditions.checkNotNull(target, "target");
    // Returns the dialog's existing model when its store already has one; only otherwise is a new
    // model created through viewModelFactory.
    LogoutDialogViewModel viewModel = new ViewModelProvider(target, factory).get(LogoutDialogViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
  }
}
