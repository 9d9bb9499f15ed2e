/*
 * Injects a PdfViewerFragment. The constructor keeps a provider that creates PdfViewerViewModel
 * from the data manager and the fragment's getArgs result. inject forwards to
 * injectPdfViewerFragment. That method pairs this provider with the three shared activity view
 * model providers in a factory and fetches the view model from the fragment's store. It then sets
 * the injector and a PdfPageAdapter built from the file and page count in the same arguments.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment;

import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import pdfviewer.PdfPageAdapter;
import pdfviewer.PdfViewerFragmentArgs;
import pdfviewer.PdfViewerViewModel;
import app.di.ProvidersModule;

public final class PdfViewerFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final PdfViewerFragment fragment;

  public final ProvidersModule dependencies;

  public javax.inject.Provider<PdfViewerViewModel> viewModelFactory;

  public PdfViewerFragmentSubcomponent(
      AppComponent appComponent,
      MainActivitySubcomponent sharedModule,
      ProvidersModule dependencies,
      PdfViewerFragment fragment) {
    this.appComponent = appComponent;

    this.dependencies = dependencies;
    this.sharedModule = sharedModule;
    this.fragment = fragment;

    dagger.internal.Factory fragmentFactory = dagger.internal.InstanceFactory.create(fragment);
    // getArgs is called only when the view model is first requested, not at construction time.
    viewModelFactory =
        () -> new PdfViewerViewModel(appComponent.dataManagerProvider.get(), fragment.getArgs());
  }

  @Override
  public final void inject(Object arg0) {
    injectPdfViewerFragment((PdfViewerFragment) arg0);
  }

  private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, sharedModule.loginViewModelProvider, LorsaTorSharedViewModel.class, sharedModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, sharedModule.profileViewModelProvider, PdfViewerViewModel.class, viewModelFactory));
    // Fragment-scoped: later injections into the same store reuse the first view model instead of
    // calling the provider again.
    PdfViewerViewModel viewModel = new ViewModelProvider(fragment, factory).get(PdfViewerViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    // File and page count are read from the fragment's arguments during injection, so those
    // arguments must be present before inject runs.
    instance.adapter = new PdfPageAdapter(fragment.getArgs().getFile(), fragment.getArgs().getPageCount());
    return instance;
  }
}
