package app.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.AppAnalyticsTracker;
import app.auth.ui.AuthPageFragment;
import app.auth.viewmodel.AuthViewModel;
import app.base2.BaseFragment;
import dagger.android.AndroidInjector;
import providers.ProvidersModule;

public final class SytarelResultsSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final AuthenticationComponent sharedModule;

  public final ProvidersModule dependencies;

  public final AuthPageFragment fragment;

  public SytarelResultsSubcomponent(
      AppComponent appComponent, AuthenticationComponent sharedModule,
      ProvidersModule dependencies, AuthPageFragment fragment) {
    this.appComponent = appComponent;
    this.sharedModule = sharedModule;
    this.dependencies = dependencies;
    this.fragment = fragment;
  }

  @Override
  public final void inject(Object arg0) {
    // Only base fragment fields are set here. arg0 must be an AuthPageFragment, or the cast
    // throws.
    BaseFragment target = (AuthPageFragment) arg0;
    Fragment host = fragment;
    ViewModelProvider.Factory factory = sharedModule.viewModelFactory();
    // Uses the authentication component's factory, and AuthViewModel lives in whatever store
    // host.d0() yields, not this fragment's own.
    AuthViewModel viewModel = new ViewModelProvider(host.d0(), factory).get(AuthViewModel.class);
    ad.e.k(viewModel);
    target.viewModel = viewModel;
    target.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
