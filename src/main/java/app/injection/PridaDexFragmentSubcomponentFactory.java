/*
 * For each PridaDexFragment passed in, creates a new PridaDexFragmentSubcomponent that shares the
 * app and test engine activity graphs and gets a fresh ViewModelModule.
 */
package app.injection;

import com.solralor.testengine.ui.pridadex.PridaDexFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.ViewModelModule;

public final class PridaDexFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public PridaDexFragmentSubcomponentFactory(
      AppComponent appComponent, TestEngineActivitySubcomponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails here; a non-null object that is not a PridaDexFragment fails at the
    // cast below with ClassCastException.
    Preconditions.checkNotNull(instance);
    return new PridaDexFragmentSubcomponent(appComponent, sharedModule, new ViewModelModule(), (PridaDexFragment) instance);
  }
}
