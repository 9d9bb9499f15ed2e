/*
 * Injects a school detail fragment with the additional-details view model. The model is taken from
 * the parent fragment's ViewModelStore using the factory supplied by the authentication component.
 * Any fragment fetching that class from the same parent therefore gets the same instance.
 */
package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import signup.additionaldetails.AdditionalDetailsMainViewModel;
import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import dagger.internal.Preconditions;
import app.school.detail.SchoolDetailFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class ProfileComponentImpl implements AndroidInjector {
  public final SchoolDetailFragment target;

  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public final ViewModelModule viewModelModule;

  public ProfileComponentImpl(AppComponent appComponent, AuthenticationComponent homeModule,
      ViewModelModule viewModelModule, SchoolDetailFragment target) {
    this.appComponent = appComponent;

    this.homeModule = homeModule;

    this.viewModelModule = viewModelModule;

    this.target = target;
  }

  @Override
  public final void inject(Object builder_) {
    BaseFragment instance =
        (SchoolDetailFragment) builder_;

    Fragment fragment = target;
    ViewModelProvider.Factory factory = homeModule.viewModelFactory();
    // Null check on the module
    viewModelModule.getClass();
    Preconditions.checkNotNull(fragment, "target");
    // requireParentFragment() throws when the fragment is not nested in another fragment, so this
    // fragment must be hosted inside one before injection.
    AdditionalDetailsMainViewModel viewModel = new ViewModelProvider(fragment.requireParentFragment(), factory).get(AdditionalDetailsMainViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = homeModule.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
