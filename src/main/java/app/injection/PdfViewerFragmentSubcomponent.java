package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment;

import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import factory.ModuleViewModelFactory;
import pdfviewer.PdfPageAdapter;
import pdfviewer.PdfViewerFragmentArgs;
import pdfviewer.PdfViewerViewModel;
import providers.ProvidersModule;

public final class PdfViewerFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final PdfViewerFragment fragment;

  public final ProvidersModule dependencies;

  public ModuleViewModelFactory viewModelFactory;

  public PdfViewerFragmentSubcomponent(
      AppComponent appComponent,
      MainActivitySubcomponent sharedModule,
      ProvidersModule dependencies,
      PdfViewerFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;

    rf.e fragmentFactory = rf.e.a(fragment);
    // Built once here and reused for every inject call on this subcomponent.
    viewModelFactory =
        new ModuleViewModelFactory(dependencies, appComponent.dataManagerProvider, fragmentFactory, 4);
  }

  @Override
  public final void inject(Object arg0) {
    injectPdfViewerFragment((PdfViewerFragment) arg0);
  }

  private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, ia.e.c(sharedModule.mainActivityViewModelProvider, sharedModule.lorsaTorSharedViewModelProvider, sharedModule.scheduledExamsSharedViewModelProvider, PdfViewerViewModel.class, viewModelFactory));
    // Scoped to the construction-time fragment. A view model already in its store is returned
    // instead of a new one.
    PdfViewerViewModel viewModel = new ViewModelProvider(fragment, factory).get(PdfViewerViewModel.class);
    ad.e.k(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // Reads the fragment's args during injection, so pdfSource and pdfTitle must already be
    // available when inject runs. args is read twice, once per field.
    instance.adapter = new PdfPageAdapter(((PdfViewerFragmentArgs) fragment.args.getValue()).pdfSource, ((PdfViewerFragmentArgs) fragment.args.getValue()).pdfTitle);
    return instance;
  }
}
