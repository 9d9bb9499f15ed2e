/*
 * Injects a LoginFragment under the authentication activity. Its view model factory resolves
 * DataManagerViewModel through the parent's shared provider and LoginViewModel from the app data
 * manager. The LoginViewModel is scoped to the fragment, and the fragment also receives the
 * parent's dispatching injector so its own children can be injected.
 */
package app.injection;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.datamanager.DataManagerViewModel;
import com.allaro.education.ui.authentication.login.LoginFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import app.login.LoginViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class LoginInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final AuthenticationComponent authComponent;
    public final ProvidersModule module;
    public final LoginFragment fragment;
    public javax.inject.Provider<LoginViewModel> viewModelProvider;

    public LoginInjector(final AppComponent appComponent, final AuthenticationComponent authComponent,
                         final ProvidersModule module, final LoginFragment fragment) {
        this.appComponent = appComponent;
        this.authComponent = authComponent;
        this.module = module;
        this.fragment = fragment;
        // Called only when the fragment's store has no LoginViewModel yet, and each call builds a
        // new one around the current data manager.
        this.viewModelProvider = () -> new LoginViewModel(this.appComponent.dataManagerProvider.get());
    }

    @Override
    public void inject(final Object instance) {
        final LoginFragment target = (LoginFragment) instance;
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, this.authComponent.viewModelFactoryProvider,
                        LoginViewModel.class, this.viewModelProvider));
        // ViewModelProvider calls the factory only if the fragment's store lacks a LoginViewModel.
        // An existing instance is returned unchanged, and the lambda is skipped.
        final LoginViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(LoginViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        // Set after the view model, from a newly built map, so child screens use the same
        // providers as the activity.
        target.androidInjector = this.authComponent.createDispatchingInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
    }
}
