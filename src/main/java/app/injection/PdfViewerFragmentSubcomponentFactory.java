/*
 * For each PdfViewerFragment handed in, creates a new PdfViewerFragmentSubcomponent that shares
 * the app and main activity graphs and gets a fresh ProvidersModule.
 */
package app.injection;

import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.di.ProvidersModule;

public final class PdfViewerFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public PdfViewerFragmentSubcomponentFactory(
      AppComponent appComponent, MainActivitySubcomponent sharedModule) {
    this.appComponent = appComponent;

    this.sharedModule = sharedModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails here; a non-null object that is not a PdfViewerFragment fails at the
    // cast below with ClassCastException.
    Preconditions.checkNotNull(instance);
    return new PdfViewerFragmentSubcomponent(appComponent, sharedModule, new ProvidersModule(), (PdfViewerFragment) instance);
  }
}
