/*
 * Injects a contact us fragment. The constructor wraps the app component's DataManager provider in
 * a CacheProvider. inject() registers that provider under StudentDashboardPresenter beside the
 * main activity's three shared providers. It then reads the model of that class from the
 * fragment's ViewModelStore and stores it in the fragment's viewModel field.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.profile.contact_us.ContactUsFragment;
import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.dashboard.StudentDashboardPresenter;
import app.di.CacheProvider;
import javax.inject.Provider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class ContactUsComponentImpl implements AndroidInjector {
  public final ContactUsFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ViewModelModule viewModelModule;

  /**
   * Supplies the StudentDashboardPresenter instances; it is built once per component from the
   * ViewModelModule and the DataManager provider.
   */
  public CacheProvider viewModelFactory;

  public ContactUsComponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent,
      ViewModelModule viewModelModule, ContactUsFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.viewModelModule = viewModelModule;

    this.target = target;

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = new CacheProvider(viewModelModule, dataManagerProvider, 4);
  }

  @Override
  public final void inject(Object builder_) {
    // Handled as BaseFragment, which owns the viewModel and androidInjector fields assigned below.
    BaseFragment instance =
        (ContactUsFragment) builder_;

    // A repeated class key would make ImmutableMap.of throw, so each of the four entries must stay
    // a distinct class.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, activityComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, activityComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, activityComponent.profileViewModelProvider, StudentDashboardPresenter.class, viewModelFactory));
    // Null check on the module
    viewModelModule.getClass();
    Preconditions.checkNotNull(target, "target");
    // The class requested here matches the key given to the map above; keep the two in step when
    // either changes.
    StudentDashboardPresenter viewModel = new ViewModelProvider(target, factory).get(StudentDashboardPresenter.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = activityComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
