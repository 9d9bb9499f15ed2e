package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment;
import app.datamanager.DataManagerViewModel;
import app.signup.otp.EnterOtpViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import fragmentfactory.FragmentViewModelFactory;
import network.NetworkModule;

/**
 * Injects EnterOtpFragment with a view model scoped to the constructor's fragment and the fragment
 * module's dispatching injector.
 */
public final class EnterOtpFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final HomeModule fragmentModule;

    public final NetworkModule module;

    public final EnterOtpFragment fragment;

    public FragmentViewModelFactory factory;

    public EnterOtpFragmentInjector(AppComponent appComponent, HomeModule fragmentModule, NetworkModule module, EnterOtpFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        rf.e fragmentProvider = rf.e.a(fragment);
        og.a_2<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // The factory is created once and holds a provider for this fragment, so one injector
        // serves only that fragment.
        factory = new FragmentViewModelFactory(module, dataManagerProvider, fragmentProvider, 1);
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (EnterOtpFragment) instance;
        NetworkModule networkModule = module;
        EnterOtpFragment target = fragment;
        // The factory is rebuilt on every call. ViewModelProvider uses it only when the store
        // holds no EnterOtpViewModel, so later injections receive the stored one.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.f(DataManagerViewModel.class, fragmentModule.dataManagerViewModelProvider, EnterOtpViewModel.class, factory));
        networkModule.getClass();
        bh.l_2.f(target, "target");
        // The store belongs to the constructor's fragment, while the result goes to instance.
        EnterOtpViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(EnterOtpViewModel.class);
        ad.e.k(viewModel);
        baseFragment.viewModel = viewModel;
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
