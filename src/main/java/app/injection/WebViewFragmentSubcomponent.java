package app.injection;

import analytics.AnalyticsTracker;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.general.webview.WebViewFragment;

import dagger.android.AndroidInjector;

import app.faq.FaqViewModel;
import modules.ProvidersModule;
import app.injection.PaymentProvider;
import app.viewmodel.ViewModelFactoryProvider;
import webviewprovider.WebViewViewModelProvider;

import javax.inject.Provider;

public final class WebViewFragmentSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final ExamsModule examsModule;
    public final ProvidersModule providersModule;
    public final WebViewFragment fragment;
    /**
     * Registered under FaqViewModel.class in the view-model map that inject builds.
     */
    public PaymentProvider faqViewModelProvider;

    public WebViewFragmentSubcomponent(AppComponent appComponent, ExamsModule examsModule, ProvidersModule providersModule, WebViewFragment fragment) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
        this.providersModule = providersModule;
        this.fragment = fragment;
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Created once per subcomponent, so every inject call reuses this same provider object.
        this.faqViewModelProvider = new PaymentProvider(providersModule, dataManagerProvider, 3);
    }

    @Override
    public final void inject(Object instance) {
        WebViewFragment webViewFragment = (WebViewFragment) instance;
        ProvidersModule providersModule = this.providersModule;
        ProvidersModule viewModelProvidersModule = this.appComponent.viewModelProvidersModule;
        ExamsModule examsModule = this.examsModule;
        // A new factory is built on each inject, with the three exams-wide providers plus
        // FaqViewModel. The view model is bound to this.fragment, not to the argument.
        webViewFragment.viewModel = WebViewViewModelProvider.provide(providersModule, ViewModelFactoryProvider.provide(viewModelProvidersModule, ia.e.c(examsModule.webViewModelProvider, examsModule.lorsaTorSharedViewModelProvider, examsModule.scheduledExamsSharedViewModelProvider, FaqViewModel.class, this.faqViewModelProvider)), this.fragment);
        // Child fragments of this one resolve through the exams module's injector.
        webViewFragment.androidInjector = this.examsModule.dispatchingAndroidInjector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
    }
}
