/*
 * Injects a ForgotPasswordInfoDialog shown under the authentication activity. It gives the dialog
 * the parent's dispatching injector and an AlertDialogViewModel scoped to the dialog itself. The
 * factory also resolves DataManagerViewModel through the parent's shared provider.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.datamanager.DataManagerViewModel;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import app.dialogs.AlertDialogViewModel;
import app.dialogs.ForgotPasswordInfoDialog;
import app.viewmodel.ViewModelFactoryProvider;

public final class FragmentInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final AuthenticationComponent authComponent;
    public final ProvidersModule module;
    public final ForgotPasswordInfoDialog dialog;
    public Provider<AlertDialogViewModel> providerFactory;

    public FragmentInjector(final AppComponent appComponent, final AuthenticationComponent authComponent,
                            final ProvidersModule module, final ForgotPasswordInfoDialog dialog) {
        this.appComponent = appComponent;
        this.authComponent = authComponent;
        this.module = module;
        this.dialog = dialog;
        // The desc argument falls back to an empty string when missing. requireArguments throws
        // IllegalStateException if the dialog has no arguments bundle. That happens only when the
        // factory first creates the view model, not here.
        this.providerFactory = () -> new AlertDialogViewModel(this.dialog.requireArguments().getString("desc", ""), this.appComponent.dataManagerProvider.get());
    }

    @Override
    public void inject(final Object instance) {
        final ForgotPasswordInfoDialog target = (ForgotPasswordInfoDialog) instance;
        target.androidInjector = this.authComponent.createDispatchingInjector();
        // The owner is the stored dialog, not the instance argument, so the view model lives as
        // long as that dialog's ViewModelStore. The module field is not read here.
        target.viewModel = new ViewModelProvider(this.dialog, ViewModelFactoryProvider.provideFactory(this.appComponent.viewModelProvidersModule,
                        com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class,
                                this.authComponent.viewModelFactoryProvider, AlertDialogViewModel.class, this.providerFactory))).get(AlertDialogViewModel.class);
    }
}
