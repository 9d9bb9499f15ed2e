/*
 * For each SytarelInstructionFragment handed in, creates a new
 * SytarelInstructionFragmentSubcomponent that shares the app and test engine activity graphs and
 * gets a fresh ProvidersModule.
 */
package app.injection;

import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.ProvidersModule;

public final class SytarelInstructionFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public SytarelInstructionFragmentSubcomponentFactory(
      AppComponent appComponent, TestEngineActivitySubcomponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails here; a non-null object that is not a SytarelInstructionFragment fails
    // at the cast below with ClassCastException.
    Preconditions.checkNotNull(instance);
    return new SytarelInstructionFragmentSubcomponent(appComponent, sharedModule, new ProvidersModule(), (SytarelInstructionFragment) instance);
  }
}
