/*
 * Injects a LevelCompletedDialogFragment under the main activity. The constructor prepares a
 * provider that builds a PlaceholderViewModel from the app's data manager. inject places that
 * provider beside the main component's three shared view model providers in one factory. The
 * fragment then receives a PlaceholderViewModel scoped to itself, plus the main component's
 * dispatching injector.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;
import com.allaro.education.ui.level_completed_dialog.LevelCompletedDialogFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import app.placeholder.PlaceholderViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class LevelCompletedDialogInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent screenModule;
    /**
     * Stored but not read in this class.
     */
    public final ProvidersModule factory;
    public final LevelCompletedDialogFragment fragment;
    public javax.inject.Provider<PlaceholderViewModel> viewModelProvider;

    public LevelCompletedDialogInjector(final AppComponent appComponent,
                                        final MainActivitySubcomponent screenModule,
                                        final ProvidersModule factory,
                                        final LevelCompletedDialogFragment fragment) {
        this.appComponent = appComponent;
        this.screenModule = screenModule;
        this.factory = factory;
        this.fragment = fragment;
        // The lambda runs only when the factory must create a view model, so each new
        // ViewModelStore gets a fresh instance and an existing one is reused.
        this.viewModelProvider = () -> new PlaceholderViewModel(this.appComponent.dataManagerProvider.get());
    }

    @Override
    public void inject(final Object instance) {
        final LevelCompletedDialogFragment target = (LevelCompletedDialogFragment) instance;
        target.androidInjector = this.screenModule.buildInjector();
        // The three shared entries let this same factory also build MainActivityViewModel,
        // LorsaTorSharedViewModel and ScheduledExamsSharedViewModel from the main component's
        // providers. ImmutableMap.of throws if two keys repeat.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.viewModelProvidersModule,
                ImmutableMap.of(MainActivityViewModel.class, this.screenModule.loginViewModelProvider, LorsaTorSharedViewModel.class, this.screenModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, this.screenModule.profileViewModelProvider, PlaceholderViewModel.class, this.viewModelProvider));
        final PlaceholderViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(PlaceholderViewModel.class);
        // Throws NullPointerException if the lambda returned null, so the fragment's field is
        // never null after inject.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
    }
}
