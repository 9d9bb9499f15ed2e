/*
 * Injects a VerifyOtpFragment with a VerifyOtpViewModel and the main activity subcomponent's
 * dispatching injector. The constructor keeps a provider that builds the model from a DataManager
 * alone, with no fragment arguments. inject puts it in a four-key factory together with the
 * parent's login, data and profile view model providers, then fetches the model from the
 * fragment's store.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import com.google.common.collect.ImmutableMap;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment;
import app.deleteaccount.VerifyOtpViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.NetworkModule;

public final class VerifyOtpFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final MainActivitySubcomponent parent;

    public final NetworkModule module;

    public final VerifyOtpFragment fragment;

    /**
     * Provider for the VerifyOtpViewModel key. Each run takes a fresh DataManager get.
     */
    public javax.inject.Provider<VerifyOtpViewModel> factory;

    public VerifyOtpFragmentInjector(AppComponent appComponent, MainActivitySubcomponent parent, NetworkModule module, VerifyOtpFragment fragment)
    {
        this.appComponent = appComponent;
        this.parent = parent;
        this.module = module;
        this.fragment = fragment;
        javax.inject.Provider<DataManager> datamanager = appComponent.dataManagerProvider;
        factory = () -> new VerifyOtpViewModel(datamanager.get());
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (VerifyOtpFragment) instance;
        NetworkModule networkModule = module;
        VerifyOtpFragment target = fragment;
        // Three entries come from the main activity subcomponent and one from this injector. The
        // factory is rebuilt per call.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, parent.loginViewModelProvider, LorsaTorSharedViewModel.class, parent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, parent.profileViewModelProvider, VerifyOtpViewModel.class, factory));
        // Null check on the module before the model is requested.
        networkModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // Keyed in the constructor's fragment's store, so repeated inject calls on the same
        // fragment return the same model.
        VerifyOtpViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(VerifyOtpViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        baseFragment.viewModel = viewModel;
        // Child injectors come from the main activity subcomponent.
        baseFragment.androidInjector = parent.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
