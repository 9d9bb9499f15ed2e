/*
 * For each HomeFragment passed in, builds a new HomeFragmentSubcomponent that shares the app and
 * main activity graphs and gets a fresh NetworkModule.
 */
package app.injection;

import com.allaro.education.ui.home.HomeFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.NetworkModule;

public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public HomeFragmentSubcomponentFactory(
      AppComponent appComponent, MainActivitySubcomponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails here; a non-null object that is not a HomeFragment fails at the cast
    // below with ClassCastException.
    Preconditions.checkNotNull(instance);
    return new HomeFragmentSubcomponent(appComponent, sharedModule, new NetworkModule(), (HomeFragment) instance);
  }
}
