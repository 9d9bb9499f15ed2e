package app.injection;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.allaro.education.ui.profile.main.ProfileMainFragment;
import core.ProvidersModule;
import dagger.android.AndroidInjector;
import factories.ViewModelCreator;
import app.profile.main.ProfileMainViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

/**
 * Injects ProfileMainFragment under the main-activity subcomponent. The creator is built once per
 * injector.
 */
public final class ProfileMainInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;
    public final ProvidersModule module;
    public final ProfileMainFragment fragment;
    public ViewModelCreator viewModelProvider;

    public ProfileMainInjector(final AppComponent appComponent, final MainActivitySubcomponent mainComponent,
                               final ProvidersModule module, final ProfileMainFragment fragment) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.module = module;
        this.fragment = fragment;
        this.viewModelProvider = new ViewModelCreator(module, this.appComponent.dataManagerProvider, 7);
    }

    @Override
    public void inject(final Object instance) {
        final ProfileMainFragment target = (ProfileMainFragment) instance;
        // ProfileMainViewModel is passed beside the three main-screen providers, but only
        // ProfileMainViewModel is requested below.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                ia.e.c(this.mainComponent.loginViewModelProvider, this.mainComponent.dataViewModelProvider,
                        this.mainComponent.profileViewModelProvider, ProfileMainViewModel.class, this.viewModelProvider));
        // Kept in this.fragment's ViewModelStore. Later lookups there return this instance instead
        // of building another.
        final ProfileMainViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(ProfileMainViewModel.class);
        ad.e.k(viewModel);
        target.viewModel = viewModel;
        // Assigned after the view model, so if that lookup throws, the fragment is left without an
        // injector.
        target.androidInjector = this.mainComponent.buildInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
    }
}
