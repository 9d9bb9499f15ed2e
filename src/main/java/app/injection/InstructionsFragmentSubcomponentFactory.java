/*
 * For each InstructionsFragment passed in, creates a new InstructionsSubcomponent that shares the
 * app and test engine activity graphs and is given a fresh ProvidersModule.
 */
package app.injection;

import com.solralor.testengine.ui.instructions.InstructionsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.ProvidersModule;

public final class InstructionsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final TestEngineActivitySubcomponent sharedModule;

  public InstructionsFragmentSubcomponentFactory(
      AppComponent appComponent, TestEngineActivitySubcomponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails here; a non-null object that is not an InstructionsFragment fails at
    // the cast below with ClassCastException.
    Preconditions.checkNotNull(instance);
    return new InstructionsSubcomponent(appComponent, sharedModule, new ProvidersModule(), (InstructionsFragment) instance);
  }
}
