package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment;
import analytics.AppAnalyticsTracker;
import app.datamanager.DataManagerViewModel;
import createpassword.CreatePasswordViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import factories.SharedViewModelFactory;
import modules.ViewModelModule;
import providers.ProvidersModule;
import sharedviewmodel.SharedViewModelProvider;

/**
 * Injects CreatePasswordFragment with a view model held in the store of the fragment given at
 * construction, plus the fragment module's dispatching injector.
 */
public final class CreatePasswordFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final HomeModule fragmentModule;

    public final ViewModelModule presenterModule;

    public final CreatePasswordFragment fragment;

    public rf.b_2<CreatePasswordViewModel> viewModelsProvider;

    public rf.e fragmentProvider;

    public CreatePasswordFragmentInjector(AppComponent appComponent, HomeModule fragmentModule, ViewModelModule presenterModule, CreatePasswordFragment fragment)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
        this.presenterModule = presenterModule;
        this.fragment = fragment;
        fragmentProvider = rf.e.a(fragment);
        // The provider is created before its factory exists because the map below holds it, and
        // that map feeds the factory handed to rf.b_2.a at the end. Reassigning the field after it
        // is put in the map would leave the map holding the old instance.
        viewModelsProvider = new rf.b_2<>();
        rf.f_2.a_2 builder = new rf.f_2.a_2(2);
        builder.b(DataManagerViewModel.class, fragmentModule.dataManagerViewModelProvider);
        builder.b(CreatePasswordViewModel.class, viewModelsProvider);
        rf.f_2 viewModels = builder.a();
        ProvidersModule dataModule = appComponent.dataModule;
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(dataModule, viewModels);
        rf.e fragmentProvider2 = fragmentProvider;
        SharedViewModelProvider factory = new SharedViewModelProvider(presenterModule, fragmentProvider2, viewModelFactoryProvider);
        rf.b_2<CreatePasswordViewModel> viewModelsProvider2 = viewModelsProvider;
        og.a_2<DataManager> dataManagerProvider2 = appComponent.dataManagerProvider;
        rf.b_2.a(viewModelsProvider2, new SharedViewModelFactory(presenterModule, dataManagerProvider2, factory, fragmentProvider2, 1));
    }

    @Override
    public final void inject(Object instance)
    {
        CreatePasswordFragment createPasswordFragment = (CreatePasswordFragment) instance;
        ViewModelModule viewModelModule = presenterModule;
        CreatePasswordFragment target = fragment;
        // The factory is rebuilt on every inject call. ViewModelProvider only uses it when the
        // fragment's store has no CreatePasswordViewModel yet, so later injections get the stored
        // instance.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.f(DataManagerViewModel.class, fragmentModule.dataManagerViewModelProvider, CreatePasswordViewModel.class, viewModelsProvider));
        viewModelModule.getClass();
        bh.l_2.f(target, "target");
        // The store used belongs to the constructor's fragment, while the result is assigned to
        // instance.
        CreatePasswordViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, viewModelFactory).get(CreatePasswordViewModel.class);
        ad.e.k(viewModel);
        createPasswordFragment.viewModel = viewModel;
        createPasswordFragment.androidInjector = fragmentModule.dispatchingInjector();
        // The cast throws ClassCastException if the store yields another type. By then viewModel
        // and androidInjector are already set.
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
