/*
 * Injects a WebViewFragment with a FaqViewModel and the authentication component's dispatching
 * injector. The constructor keeps a provider that builds FaqViewModel from a DataManager. Each
 * inject call pairs that provider with the DataManagerViewModel provider in a factory and takes
 * the model from the fragment's store.
 */
package app.injection;

import app.faq.FaqViewModel;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.general.webview.WebViewFragment;
import app.datamanager.DataManagerViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.ProvidersModule;

public final class WebViewFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public final ProvidersModule module;

    public final WebViewFragment fragment;

    /**
     * Provider for the FaqViewModel key. It needs no fragment arguments.
     */
    public javax.inject.Provider<FaqViewModel> factory;

    public WebViewFragmentInjector(AppComponent appComponent, AuthenticationComponent fragmentModule, ProvidersModule module, WebViewFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // The DataManager is fetched when a model is built, not when the injector is created.
        factory = () -> new FaqViewModel(dataManagerProvider.get());
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (WebViewFragment) instance;
        ProvidersModule providersModule = module;
        // Two keys: DataManagerViewModel from the authentication component and FaqViewModel from
        // this injector. Rebuilt on each call.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, fragmentModule.viewModelFactoryProvider, FaqViewModel.class, factory));
        WebViewFragment target = fragment;
        // The view model is looked up in the store of the constructor's fragment.
        FaqViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(FaqViewModel.class);
        baseFragment.viewModel = viewModel;
        // Child injection goes through the authentication component.
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
