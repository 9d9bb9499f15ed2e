/*
 * Injects an EnterOtpFragment with an EnterOtpViewModel and the authentication component's
 * dispatching injector. The constructor keeps a provider that turns the fragment's OtpFragmentArgs
 * and a DataManager into the model. Each inject call builds a two-key factory from it and the
 * DataManagerViewModel provider, then takes the model from the fragment's store.
 */
package app.injection;

import app.signup.otp.OtpFragmentArgs;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment;
import app.datamanager.DataManagerViewModel;
import app.signup.otp.EnterOtpViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.NetworkModule;

public final class EnterOtpFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public final NetworkModule module;

    public final EnterOtpFragment fragment;

    /**
     * Used as the EnterOtpViewModel entry of the factory built in inject.
     */
    public javax.inject.Provider<EnterOtpViewModel> factory;

    public EnterOtpFragmentInjector(AppComponent appComponent, AuthenticationComponent fragmentModule, NetworkModule module, EnterOtpFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        dagger.internal.Factory fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Lazy: requireArguments runs only when the model is first created, and throws if the
        // fragment carries no arguments then.
        factory = () -> new EnterOtpViewModel(OtpFragmentArgs.fromBundle(fragment.requireArguments()), dataManagerProvider.get());
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (EnterOtpFragment) instance;
        NetworkModule networkModule = module;
        EnterOtpFragment target = fragment;
        // Maps DataManagerViewModel to the authentication component's provider and
        // EnterOtpViewModel to this injector's provider.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, fragmentModule.viewModelFactoryProvider, EnterOtpViewModel.class, factory));
        // Throws NullPointerException if the module is null, before any model is created.
        networkModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // Keyed by class in the constructor's fragment's store. A second inject on the same
        // fragment returns the first model and does not read the arguments again.
        EnterOtpViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(EnterOtpViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        baseFragment.viewModel = viewModel;
        // The fragment's children are injected through the authentication component.
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
