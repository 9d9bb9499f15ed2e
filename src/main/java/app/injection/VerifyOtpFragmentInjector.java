package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment;
import app.deleteaccount.VerifyOtpViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import factories.ViewModelFactory;
import network.NetworkModule;

public final class VerifyOtpFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final ExamsModule parent;

    public final NetworkModule module;

    public final VerifyOtpFragment fragment;

    public ViewModelFactory factory;

    public VerifyOtpFragmentInjector(AppComponent appComponent, ExamsModule parent, NetworkModule module, VerifyOtpFragment fragment)
    {
        this.appComponent = appComponent;
        this.parent = parent;
        this.module = module;
        this.fragment = fragment;
        og.a_2<DataManager> datamanager = appComponent.dataManagerProvider;
        // Unlike most screens here, this factory is built without a fragment provider, from only
        // the module and the data manager provider.
        factory = new ViewModelFactory(module, datamanager, 2);
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (VerifyOtpFragment) instance;
        NetworkModule networkModule = module;
        VerifyOtpFragment target = fragment;
        // The parent's login, data and profile providers are offered next to VerifyOtpViewModel.
        // ViewModelProvider invokes the factory only if the store has no instance yet.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.c(parent.loginViewModelProvider, parent.dataViewModelProvider, parent.profileViewModelProvider, VerifyOtpViewModel.class, factory));
        networkModule.getClass();
        bh.l_2.f(target, "target");
        VerifyOtpViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(VerifyOtpViewModel.class);
        ad.e.k(viewModel);
        baseFragment.viewModel = viewModel;
        // The dispatching injector comes from the parent, so child fragments resolve through the
        // parent's bindings.
        baseFragment.androidInjector = parent.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
