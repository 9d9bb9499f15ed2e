/*
 * Injects a ProfileDetailsFragment under the main activity. inject builds one factory from the
 * main component's three shared view model providers and a CacheProvider for ProfileViewModel. The
 * fragment receives its ProfileViewModel, scoped to itself, and the main component's dispatching
 * injector.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import com.google.common.collect.ImmutableMap;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.allaro.education.ui.profile.ProfileDetailsFragment;
import dagger.android.AndroidInjector;
import app.di.NetworkModule;
import profile.ProfileViewModel;
import app.di.CacheProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class ProfileDetailsInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;
    public final NetworkModule module;
    public final ProfileDetailsFragment fragment;
    /**
     * Built once in the constructor and placed in each factory that inject builds.
     */
    public CacheProvider viewModelProvider;

    public ProfileDetailsInjector(final AppComponent appComponent, final MainActivitySubcomponent mainComponent,
                                  final NetworkModule module, final ProfileDetailsFragment fragment) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.module = module;
        this.fragment = fragment;
        // Wraps the network module and the app data manager provider; the trailing argument here
        // is 5, where MultipleLoginInjector passes 1.
        this.viewModelProvider = new CacheProvider(module, this.appComponent.dataManagerProvider, 5);
    }

    @Override
    public void inject(final Object instance) {
        final ProfileDetailsFragment target = (ProfileDetailsFragment) instance;
        // The shared entries let this factory also build MainActivityViewModel,
        // LorsaTorSharedViewModel and ScheduledExamsSharedViewModel; ProfileViewModel comes from
        // this injector's own provider.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.viewModelProvidersModule,
                ImmutableMap.of(MainActivityViewModel.class, this.mainComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, this.mainComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, this.mainComponent.profileViewModelProvider, ProfileViewModel.class, this.viewModelProvider));
        // Because the fragment is the owner, a stored ProfileViewModel is reused and the provider
        // is called only for a store that lacks one.
        final ProfileViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(ProfileViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        // A new dispatching injector from the main component lets this fragment's children be
        // injected.
        target.androidInjector = this.mainComponent.buildInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
    }
}
