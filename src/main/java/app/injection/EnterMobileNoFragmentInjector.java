/*
 * Injects an EnterMobileNoFragment with an EnterMobileNoViewModel and the authentication
 * component's dispatching injector. The constructor prepares a provider that builds the model from
 * the fragment's navigation arguments and a DataManager. inject registers that provider next to
 * the authentication component's DataManagerViewModel provider in a factory. The fragment's
 * ViewModelProvider then creates the model or returns the stored one.
 */
package app.injection;

import signup.EnterMobileNoFragmentArgs;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment;
import app.datamanager.DataManagerViewModel;
import signup.EnterMobileNoViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.ProvidersModule;

public final class EnterMobileNoFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public final ProvidersModule module;

    public final EnterMobileNoFragment fragment;

    /**
     * Source of EnterMobileNoViewModel for every factory built in inject.
     */
    public javax.inject.Provider<EnterMobileNoViewModel> factory;

    public EnterMobileNoFragmentInjector(AppComponent appComponent, AuthenticationComponent fragmentModule, ProvidersModule module, EnterMobileNoFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        dagger.internal.Factory fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Arguments are read when the provider runs, not here. requireArguments throws if the
        // fragment has no arguments bundle by then, and each run takes a new get from the
        // DataManager provider.
        factory = () -> new EnterMobileNoViewModel(EnterMobileNoFragmentArgs.fromBundle(fragment.requireArguments()), dataManagerProvider.get());
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (EnterMobileNoFragment) instance;
        ProvidersModule providersModule = module;
        EnterMobileNoFragment target = fragment;
        // Two keys: DataManagerViewModel from the authentication component and
        // EnterMobileNoViewModel from this injector's provider. The factory is rebuilt on every
        // inject call.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, fragmentModule.viewModelFactoryProvider, EnterMobileNoViewModel.class, factory));
        providersModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // The provider above runs only if the fragment's store holds no EnterMobileNoViewModel
        // yet. A recreated fragment view reuses the stored model and its original arguments.
        EnterMobileNoViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(EnterMobileNoViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        baseFragment.viewModel = viewModel;
        // Child injection goes through the authentication component.
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
