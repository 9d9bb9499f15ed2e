package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment;
import app.datamanager.DataManagerViewModel;
import signup.EnterMobileNoViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import providers.ProvidersModule;
import scopedfactory.ScopedViewModelFactory;

/**
 * Injects EnterMobileNoFragment with a view model scoped to the constructor's fragment and the
 * fragment module's dispatching injector.
 */
public final class EnterMobileNoFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final HomeModule fragmentModule;

    public final ProvidersModule module;

    public final EnterMobileNoFragment fragment;

    public ScopedViewModelFactory factory;

    public EnterMobileNoFragmentInjector(AppComponent appComponent, HomeModule fragmentModule, ProvidersModule module, EnterMobileNoFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        rf.e fragmentProvider = rf.e.a(fragment);
        og.a_2<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // The factory is made once per injector and captures this fragment's provider, so one
        // injector serves only that fragment.
        factory = new ScopedViewModelFactory(module, dataManagerProvider, fragmentProvider, 2);
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (EnterMobileNoFragment) instance;
        ProvidersModule providersModule = module;
        EnterMobileNoFragment target = fragment;
        // DataManagerViewModel comes from the fragment module and is offered alongside this
        // screen's factory. The combined factory is rebuilt per call but is used only when the
        // store lacks EnterMobileNoViewModel.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.f(DataManagerViewModel.class, fragmentModule.dataManagerViewModelProvider, EnterMobileNoViewModel.class, factory));
        providersModule.getClass();
        bh.l_2.f(target, "target");
        EnterMobileNoViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(EnterMobileNoViewModel.class);
        ad.e.k(viewModel);
        baseFragment.viewModel = viewModel;
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
