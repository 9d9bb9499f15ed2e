/*
 * For each ExamsFragment handed in, creates a fresh ExamsFragmentSubcomponent that shares the app
 * and main activity graphs and gets its own new ViewModelModule.
 */
package app.injection;

import com.allaro.education.ui.exams.ExamsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.ViewModelModule;

public final class ExamsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public ExamsFragmentSubcomponentFactory(
      AppComponent appComponent, MainActivitySubcomponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails here; a non-null object that is not an ExamsFragment fails at the cast
    // below with ClassCastException.
    Preconditions.checkNotNull(instance);
    return new ExamsFragmentSubcomponent(appComponent, sharedModule, new ViewModelModule(), (ExamsFragment) instance);
  }
}
