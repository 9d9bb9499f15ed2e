/*
 * For every fragment passed in, creates a new SytarelResultsSubcomponent that shares the app and
 * authentication graphs and is given a fresh ProvidersModule.
 */
package app.injection;

import app.signup.personaldetail.PersonalDetailFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.ProvidersModule;

public final class SytarelFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final AuthenticationComponent sharedModule;

  public SytarelFragmentSubcomponentFactory(
      AppComponent appComponent, AuthenticationComponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails fast on null. The instance must be an AuthPageFragment, and each call yields its own
    // SytarelResultsSubcomponent.
    Preconditions.checkNotNull(instance);
    // A non-null object that is not a PersonalDetailFragment makes this cast throw
    // ClassCastException.
    return new SytarelResultsSubcomponent(appComponent, sharedModule, new ProvidersModule(), (PersonalDetailFragment) instance);
  }
}
