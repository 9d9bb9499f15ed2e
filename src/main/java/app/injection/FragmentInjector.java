package app.injection;

import app.datamanager.DataManagerViewModel;
import core.ProvidersModule;
import dagger.android.AndroidInjector;
import dialogmodule.DialogViewModelFactory;
import dialogmodule.DialogViewModelProvider;
import app.dialogs.AlertDialogViewModel;
import app.dialogs.ForgotPasswordInfoDialog;
import app.viewmodel.ViewModelFactoryProvider;

public final class FragmentInjector implements AndroidInjector {

    public final AppComponent appComponent;
    public final AuthenticationComponent authComponent;
    public final ProvidersModule module;
    public final ForgotPasswordInfoDialog dialog;
    public DialogViewModelFactory providerFactory;

    public FragmentInjector(final AppComponent appComponent, final AuthenticationComponent authComponent,
                            final ProvidersModule module, final ForgotPasswordInfoDialog dialog) {
        this.appComponent = appComponent;
        this.authComponent = authComponent;
        this.module = module;
        this.dialog = dialog;
        // The dialog captured at construction goes into the creator, so this injector serves one
        // dialog instance.
        this.providerFactory = new DialogViewModelFactory(module,
                this.appComponent.dataManagerProvider, rf.e.a(this.dialog), 0);
    }

    @Override
    public void inject(final Object instance) {
        final ForgotPasswordInfoDialog target = (ForgotPasswordInfoDialog) instance;
        // Assigned before the view model, so it is in place even if building the view model
        // throws.
        target.androidInjector = this.authComponent.createDispatchingInjector();
        // Built from this.dialog, not target. The map pairs DataManagerViewModel with
        // AlertDialogViewModel.
        target.viewModel = DialogViewModelProvider.provide(
                this.module, this.dialog, ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                        ia.e.f(DataManagerViewModel.class,
                                this.authComponent.viewModelFactoryProvider, AlertDialogViewModel.class, this.providerFactory)));
    }
}
