/*
 * Injects a MultipleLoginFragment under the authentication activity. Its factory resolves
 * DataManagerViewModel through the parent's shared provider and MultipleLoginViewModel through a
 * CacheProvider over the app data manager. The view model is scoped to the fragment, and the
 * fragment also receives the parent's dispatching injector for its own children.
 */
package app.injection;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.datamanager.DataManagerViewModel;
import com.allaro.education.ui.authentication.multilogin.MultipleLoginFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;
import app.multilogin.MultipleLoginViewModel;
import app.di.CacheProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class MultipleLoginInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final AuthenticationComponent authComponent;
    /**
     * The module handed to CacheProvider; it is not read anywhere else in this class.
     */
    public final ViewModelModule factory;
    public final MultipleLoginFragment fragment;
    public CacheProvider viewModelProvider;

    public MultipleLoginInjector(final AppComponent appComponent,
                                 final AuthenticationComponent authComponent,
                                 final ViewModelModule factory,
                                 final MultipleLoginFragment fragment) {
        this.appComponent = appComponent;
        this.authComponent = authComponent;
        this.factory = factory;
        this.fragment = fragment;
        // Unlike the lambda providers elsewhere, this CacheProvider takes the module, the data
        // manager provider and the trailing argument 1. It is built once per injector and reused
        // by every inject call.
        this.viewModelProvider = new CacheProvider(factory, this.appComponent.dataManagerProvider, 1);
    }

    @Override
    public void inject(final Object instance) {
        final MultipleLoginFragment target = (MultipleLoginFragment) instance;
        // Both keys must be present. The DataManagerViewModel entry lets the fragment's own
        // factory still resolve the view model the authentication activity uses.
        final AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, this.authComponent.viewModelFactoryProvider,
                        MultipleLoginViewModel.class,
                        this.viewModelProvider));
        // The fragment is the owner, so the factory runs only when its store has no
        // MultipleLoginViewModel; otherwise the stored instance is returned.
        final MultipleLoginViewModel viewModel =
                new ViewModelProvider(this.fragment, viewModelFactory).get(MultipleLoginViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        // Each inject builds a new dispatching map from the authentication component.
        target.androidInjector = this.authComponent.createDispatchingInjector();
        final AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
    }
}
