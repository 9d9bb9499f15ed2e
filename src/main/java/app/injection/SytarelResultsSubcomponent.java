/*
 * Injects a PersonalDetailFragment with a view model held by its parent fragment. inject takes the
 * authentication component's factory and fetches AdditionalDetailsMainViewModel from the parent's
 * store. Every lookup of that class on the same parent therefore gets one instance. inject then
 * sets that view model and the authentication injector.
 */
package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.AppAnalyticsTracker;
import app.signup.personaldetail.PersonalDetailFragment;
import signup.additionaldetails.AdditionalDetailsMainViewModel;
import app.base2.BaseFragment;
import dagger.android.AndroidInjector;
import app.di.ProvidersModule;

public final class SytarelResultsSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final AuthenticationComponent sharedModule;

  public final ProvidersModule dependencies;

  public final PersonalDetailFragment fragment;

  public SytarelResultsSubcomponent(
      AppComponent appComponent, AuthenticationComponent sharedModule,
      ProvidersModule dependencies, PersonalDetailFragment fragment) {
    this.appComponent = appComponent;
    this.sharedModule = sharedModule;
    this.dependencies = dependencies;
    this.fragment = fragment;
  }

  @Override
  public final void inject(Object arg0) {
    // Any other type makes this cast throw ClassCastException; the fields below are set through
    // BaseFragment.
    BaseFragment target = (PersonalDetailFragment) arg0;
    Fragment host = fragment;
    ViewModelProvider.Factory factory = sharedModule.viewModelFactory();
    // requireParentFragment throws IllegalStateException when the fragment is not nested in
    // another fragment, so this injector needs a parent fragment to be present.
    AdditionalDetailsMainViewModel viewModel = new ViewModelProvider(host.requireParentFragment(), factory).get(AdditionalDetailsMainViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    target.viewModel = viewModel;
    target.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
