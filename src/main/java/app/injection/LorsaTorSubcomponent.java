package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import imageloader.ImageBindingAdapters;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;

import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.LorsaTorViewModel;
import examselectionmodule.ViewModelModule;

import kotlin.jvm.internal.Intrinsics;

import modules.ProvidersModule;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import sharedviewmodel.ViewModelFactoryProviderHelper;
import app.viewmodel.ViewModelFactoryProvider;
import viewmodelproviders.ExamsSharedViewModelProvider;
import webviewmodel.WebViewModel;

import javax.inject.Provider;

/**
 * Per-fragment injector for LorsaTorFragment. Its view-model map holds three exams-wide
 * providers plus one provider owned by this subcomponent.
 */
public final class LorsaTorSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final ExamsModule examsModule;
    public final ViewModelModule viewModelModule;
    public final LorsaTorFragment fragment;
    public DelegateFactory lorsaTorViewModelProvider;

    public LorsaTorSubcomponent(AppComponent appComponent, ExamsModule examsModule, ViewModelModule viewModelModule, LorsaTorFragment fragment) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
        this.viewModelModule = viewModelModule;
        this.fragment = fragment;
        // This is an empty placeholder that goes into the map before it has a delegate. Calling
        // get() on it before setDelegate throws IllegalStateException.
        this.lorsaTorViewModelProvider = new DelegateFactory<>();
        rf.f_2.a_2 mapBuilder = new rf.f_2.a_2<>(4);
        mapBuilder.b(WebViewModel.class, examsModule.webViewModelProvider);
        mapBuilder.b(LorsaTorSharedViewModel.class, examsModule.lorsaTorSharedViewModelProvider);
        mapBuilder.b(ScheduledExamsSharedViewModel.class, examsModule.scheduledExamsSharedViewModelProvider);
        mapBuilder.b(LorsaTorViewModel.class, this.lorsaTorViewModelProvider);
        rf.f_2 viewModelProviders = mapBuilder.a();
        ProvidersModule providersModule = appComponent.viewModelProvidersModule;
        // The factory built here already holds the placeholder that the LorsaTorViewModel
        // provider below will fill.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(providersModule, viewModelProviders);
        ViewModelFactoryProviderHelper viewModelFactoryProviderHelper = new ViewModelFactoryProviderHelper(examsModule.providersModule, viewModelFactoryProvider, examsModule.activityInstance);
        DelegateFactory delegateFactory = this.lorsaTorViewModelProvider;
        Provider<DataManager> provider = appComponent.dataManagerProvider;
        // This closes the loop: the LorsaTorViewModel provider receives a helper built from a
        // map that contains that same provider. setDelegate may run only once per DelegateFactory.
        DelegateFactory.setDelegate(delegateFactory, new ExamsSharedViewModelProvider(viewModelModule, provider, viewModelFactoryProviderHelper, 3));
    }

    @Override
    public final void inject(Object instance) {
        // The view model is looked up on this.fragment, the instance captured at creation, so the
        // argument must be that same fragment.
        LorsaTorFragment lorsaTorFragment = (LorsaTorFragment) instance;
        ViewModelModule viewModelModule = this.viewModelModule;
        LorsaTorFragment target = this.fragment;
        ViewModelProvider.Factory factory = viewModelFactory();
        viewModelModule.getClass();
        Intrinsics.checkNotNullParameter(target, "target");
        // ViewModelProvider returns the instance already in the fragment's store if there is one.
        // The factory runs only on the first request, so injecting again keeps the same view
        // model.
        LorsaTorViewModel viewModel = new ViewModelProvider(target, factory).get(LorsaTorViewModel.class);
        ImageBindingAdapters.checkNotNull(viewModel);
        lorsaTorFragment.viewModel = viewModel;
        lorsaTorFragment.androidInjector = examsModule.dispatchingAndroidInjector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
        // Uses examsModule.activity rather than this fragment, and builds a second factory through
        // viewModelFactory().
        lorsaTorFragment.sharedViewModel = ViewModelFactoryProviderHelper.provide(examsModule.providersModule, viewModelFactory(), examsModule.activity);
        lorsaTorFragment.buildFlavor = this.appComponent.buildFlavorProvider.get();
        AppComponent component = this.appComponent;
        ProvidersModule providersModule = component.providersModule;
        Application application = component.application;
        providersModule.getClass();
        // Throws before the assignment if the component was given a null Application.
        Intrinsics.checkNotNullParameter(application, "application");
        lorsaTorFragment.application = application;
    }

    /**
     * Builds a new factory on every call, from the same four entries as the constructor's map.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        ProvidersModule providersModule = this.appComponent.viewModelProvidersModule;
        ExamsModule examsModule = this.examsModule;
        return ViewModelFactoryProvider.provide(providersModule, ia.e.c(examsModule.webViewModelProvider, examsModule.lorsaTorSharedViewModelProvider, examsModule.scheduledExamsSharedViewModelProvider, LorsaTorViewModel.class, this.lorsaTorViewModelProvider));
    }
}
