/*
 * Injects a ProfileMainFragment under the main activity. The constructor prepares a lambda that
 * builds a ProfileMainViewModel from the app data manager. inject puts it beside the main
 * component's three shared providers in one factory. The fragment receives a ProfileMainViewModel
 * scoped to itself and the main component's dispatching injector.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import com.google.common.collect.ImmutableMap;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.allaro.education.ui.profile.main.ProfileMainFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import app.profile.main.ProfileMainViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class ProfileMainInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;
    /**
     * Stored but not read in this class.
     */
    public final ProvidersModule module;
    public final ProfileMainFragment fragment;
    public javax.inject.Provider<ProfileMainViewModel> viewModelProvider;

    public ProfileMainInjector(final AppComponent appComponent, final MainActivitySubcomponent mainComponent,
                               final ProvidersModule module, final ProfileMainFragment fragment) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.module = module;
        this.fragment = fragment;
        // Runs only when the fragment's store has no ProfileMainViewModel, and reads the current
        // data manager each time it runs.
        this.viewModelProvider = () -> new ProfileMainViewModel(this.appComponent.dataManagerProvider.get());
    }

    @Override
    public void inject(final Object instance) {
        final ProfileMainFragment target = (ProfileMainFragment) instance;
        // The shared entries let the same factory build MainActivityViewModel,
        // LorsaTorSharedViewModel and ScheduledExamsSharedViewModel for this fragment as well.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.viewModelProvidersModule,
                ImmutableMap.of(MainActivityViewModel.class, this.mainComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, this.mainComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, this.mainComponent.profileViewModelProvider, ProfileMainViewModel.class, this.viewModelProvider));
        final ProfileMainViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(ProfileMainViewModel.class);
        // Throws NullPointerException if creation gave null, before the field is assigned.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        // Set after the view model, using a newly built map from the main component.
        target.androidInjector = this.mainComponent.buildInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
    }
}
