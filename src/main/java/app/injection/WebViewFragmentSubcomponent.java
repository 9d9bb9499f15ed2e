/*
 * Injects a WebViewFragment with a FaqViewModel and a child injector. The FaqViewModel provider is
 * an uncached lambda over the root data manager. inject() wraps it, together with the main
 * activity subcomponent's three shared view-model providers, in a new factory and asks the
 * fragment's ViewModelStore, which creates the view model once and returns it afterwards.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import analytics.AppAnalyticsTracker;

import com.google.common.collect.ImmutableMap;


import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.general.webview.WebViewFragment;

import dagger.android.AndroidInjector;

import app.faq.FaqViewModel;
import app.di.ProvidersModule;
import app.viewmodel.ViewModelFactoryProvider;

import javax.inject.Provider;

public final class WebViewFragmentSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent examsModule;
    public final ProvidersModule providersModule;
    public final WebViewFragment fragment;
    public Provider<FaqViewModel> faqViewModelProvider;

    public WebViewFragmentSubcomponent(AppComponent appComponent, MainActivitySubcomponent examsModule, ProvidersModule providersModule, WebViewFragment fragment) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
        this.providersModule = providersModule;
        this.fragment = fragment;
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Uncached: each get() makes a new FaqViewModel, and the fragment's store keeps the one
        // actually used.
        this.faqViewModelProvider = () -> new FaqViewModel(dataManagerProvider.get());
    }

    @Override
    public final void inject(Object instance) {
        WebViewFragment webViewFragment = (WebViewFragment) instance;
        ProvidersModule providersModule = this.providersModule;
        ProvidersModule viewModelProvidersModule = this.appComponent.viewModelProvidersModule;
        MainActivitySubcomponent examsModule = this.examsModule;
        // The lookup uses this.fragment's store, so a repeat injection of the same fragment
        // returns the stored FaqViewModel rather than a new one.
        webViewFragment.viewModel = new ViewModelProvider(this.fragment, ViewModelFactoryProvider.provideFactory(viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, examsModule.loginViewModelProvider, LorsaTorSharedViewModel.class, examsModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, examsModule.profileViewModelProvider, FaqViewModel.class, this.faqViewModelProvider))).get(FaqViewModel.class);
        // Child fragments go through the main activity subcomponent's injector.
        webViewFragment.androidInjector = this.examsModule.dispatchingAndroidInjector();
        AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
    }
}
