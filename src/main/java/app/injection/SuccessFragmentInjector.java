package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment;
import app.datamanager.DataManagerViewModel;
import auth.signup.success.SuccessViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import fragmentfactory.FragmentViewModelFactory;
import modules.ViewModelModule;

/**
 * Injects SuccessFragment with a view model scoped to the constructor's fragment and the fragment
 * module's dispatching injector.
 */
public final class SuccessFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final HomeModule fragmentModule;

    public final ViewModelModule module;

    public final SuccessFragment fragment;

    public FragmentViewModelFactory factory;

    public SuccessFragmentInjector(AppComponent appComponent, HomeModule fragmentModule, ViewModelModule module, SuccessFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        rf.e fragmentProvider = rf.e.a(fragment);
        og.a_2<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // The factory is created once and holds a provider for this fragment, so one injector
        // serves only that fragment.
        factory = new FragmentViewModelFactory(module, dataManagerProvider, fragmentProvider, 2);
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (SuccessFragment) instance;
        ViewModelModule viewModelModule = module;
        SuccessFragment target = fragment;
        // The factory is rebuilt on every call. ViewModelProvider uses it only when the store
        // holds no SuccessViewModel, so later injections receive the stored one.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.f(DataManagerViewModel.class, fragmentModule.dataManagerViewModelProvider, SuccessViewModel.class, factory));
        viewModelModule.getClass();
        bh.l_2.f(target, "target");
        // The store belongs to the constructor's fragment, while the result goes to instance.
        SuccessViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(SuccessViewModel.class);
        ad.e.k(viewModel);
        baseFragment.viewModel = viewModel;
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
