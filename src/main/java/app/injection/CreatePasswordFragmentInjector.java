/*
 * Injects a CreatePasswordFragment with a CreatePasswordViewModel and the authentication
 * component's dispatching injector. The constructor wires the providers once. An empty delegate
 * for CreatePasswordViewModel is put into a two-entry view model map first. Only afterwards does
 * it get its real source, an ApiProvider that also needs the fragment and the parent fragment's
 * AdditionalDetailsMainViewModel. Each inject call builds a factory over the same two entries and
 * asks the fragment's ViewModelProvider for the model, so a model already in the store is returned
 * instead of a new one.
 */
package app.injection;

import signup.additionaldetails.AdditionalDetailsMainViewModel;

import app.di.ApiProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment;
import analytics.AppAnalyticsTracker;
import app.datamanager.DataManagerViewModel;
import createpassword.CreatePasswordViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.di.ViewModelModule;
import app.di.ProvidersModule;

public final class CreatePasswordFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public final ViewModelModule presenterModule;

    public final CreatePasswordFragment fragment;

    /**
     * Declared before its source exists so that the map below can hold it. Calling get on it
     * before setDelegate at the end of the constructor throws.
     */
    public dagger.internal.DelegateFactory<CreatePasswordViewModel> viewModelsProvider;

    /**
     * Wraps the constructor's fragment. It is handed to ApiProvider as the fragment source.
     */
    public dagger.internal.Factory fragmentProvider;

    public CreatePasswordFragmentInjector(AppComponent appComponent, AuthenticationComponent fragmentModule, ViewModelModule presenterModule, CreatePasswordFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.presenterModule = presenterModule;
        this.fragment = fragment;
        fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
        viewModelsProvider = new dagger.internal.DelegateFactory<>();
        // Sized for exactly the two entries put below.
        dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(2);
        builder.put(DataManagerViewModel.class, fragmentModule.viewModelFactoryProvider);
        // The delegate goes into the map while still empty. Later setDelegate is seen through this
        // same entry.
        builder.put(CreatePasswordViewModel.class, viewModelsProvider);
        dagger.internal.MapProviderFactory viewModels = builder.build();
        ProvidersModule dataModule = appComponent.dataModule;
        // This factory is used only by the lambda below, to build the parent fragment's
        // AdditionalDetailsMainViewModel.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(dataModule, viewModels);
        dagger.internal.Factory fragmentProvider2 = fragmentProvider;
        // Runs only when ApiProvider asks for it. The model then comes from
        // requireParentFragment()'s store, so it is shared with the parent fragment.
        // requireParentFragment throws if there is no parent fragment at that time.
        javax.inject.Provider<AdditionalDetailsMainViewModel> factory = () -> new androidx.lifecycle.ViewModelProvider(fragment.requireParentFragment(), (AppViewModelFactory) viewModelFactoryProvider.get()).get(AdditionalDetailsMainViewModel.class);
        dagger.internal.DelegateFactory<CreatePasswordViewModel> viewModelsProvider2 = viewModelsProvider;
        javax.inject.Provider<DataManager> dataManagerProvider2 = appComponent.dataManagerProvider;
        // Completes the delegate. From here on, get on viewModelsProvider goes through ApiProvider
        // with the presenter module, DataManager provider, parent view model provider and fragment
        // provider.
        dagger.internal.DelegateFactory.setDelegate(viewModelsProvider2, new ApiProvider(presenterModule, dataManagerProvider2, factory, fragmentProvider2, 1));
    }

    @Override
    public final void inject(Object instance)
    {
        CreatePasswordFragment createPasswordFragment = (CreatePasswordFragment) instance;
        ViewModelModule viewModelModule = presenterModule;
        CreatePasswordFragment target = fragment;
        // A fresh factory on every inject call, mapping DataManagerViewModel to the authentication
        // component's provider and CreatePasswordViewModel to the delegate.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, fragmentModule.viewModelFactoryProvider, CreatePasswordViewModel.class, viewModelsProvider));
        viewModelModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // The store owner is the constructor's fragment, not the instance argument. The delegate
        // runs only when that store holds no CreatePasswordViewModel yet.
        CreatePasswordViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(CreatePasswordViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        createPasswordFragment.viewModel = viewModel;
        // Child injectors come from the authentication component.
        createPasswordFragment.androidInjector = fragmentModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
