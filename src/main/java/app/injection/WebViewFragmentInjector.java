package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.general.webview.WebViewFragment;
import app.datamanager.DataManagerViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import providers.ProvidersModule;
import webview.WebViewViewModel;
import webviewfactory.WebViewViewModelFactory;
import webviewprovider.WebViewViewModelProvider;

public final class WebViewFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final HomeModule fragmentModule;

    public final ProvidersModule module;

    public final WebViewFragment fragment;

    public WebViewViewModelFactory factory;

    public WebViewFragmentInjector(AppComponent appComponent, HomeModule fragmentModule, ProvidersModule module, WebViewFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        og.a_2<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Unlike the other fragment screens, this factory gets no fragment provider. The fragment
        // is supplied only when the view model is obtained.
        factory = new WebViewViewModelFactory(module, dataManagerProvider, 3);
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (WebViewFragment) instance;
        ProvidersModule providersModule = module;
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.f(DataManagerViewModel.class, fragmentModule.dataManagerViewModelProvider, WebViewViewModel.class, factory));
        WebViewFragment target = fragment;
        // The view model is obtained through WebViewViewModelProvider rather than a direct
        // ViewModelProvider call, passing the constructor's fragment.
        WebViewViewModel viewModel = WebViewViewModelProvider.a(providersModule, viewModelFactory, target);
        baseFragment.viewModel = viewModel;
        // The dispatching injector comes from the fragment module, not from appComponent.
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
