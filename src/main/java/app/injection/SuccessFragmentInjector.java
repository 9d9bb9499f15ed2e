/*
 * Injects a SuccessFragment with a SuccessViewModel and the authentication component's dispatching
 * injector. The constructor stores a provider that builds the model from SuccessFragmentArgs and a
 * DataManager. On each inject the provider is paired with the DataManagerViewModel provider in a
 * factory, and the model is fetched from the fragment's ViewModelStore.
 */
package app.injection;

import auth.signup.success.SuccessFragmentArgs;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment;
import app.datamanager.DataManagerViewModel;
import auth.signup.success.SuccessViewModel;
import analytics.AppAnalyticsTracker;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.ViewModelModule;

public final class SuccessFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public final ViewModelModule module;

    public final SuccessFragment fragment;

    /**
     * Provider for the SuccessViewModel key of the factory made in inject.
     */
    public javax.inject.Provider<SuccessViewModel> factory;

    public SuccessFragmentInjector(AppComponent appComponent, AuthenticationComponent fragmentModule, ViewModelModule module, SuccessFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.module = module;
        this.fragment = fragment;
        dagger.internal.Factory fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Deferred: the arguments bundle is read only when the model is first built.
        // requireArguments throws if it is absent at that point.
        factory = () -> new SuccessViewModel(SuccessFragmentArgs.fromBundle(fragment.requireArguments()), dataManagerProvider.get());
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (SuccessFragment) instance;
        ViewModelModule viewModelModule = module;
        SuccessFragment target = fragment;
        // Two entries: DataManagerViewModel from the authentication component and SuccessViewModel
        // from this injector. Built again on each call.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, fragmentModule.viewModelFactoryProvider, SuccessViewModel.class, factory));
        // Null check on the module before the model is requested.
        viewModelModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // A model already held by the constructor's fragment is returned, so the provider and
        // argument parsing run at most once per stored model.
        SuccessViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(SuccessViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        baseFragment.viewModel = viewModel;
        // Child injection goes through the authentication component.
        baseFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
