/*
 * Creates a FragmentInjector for each ForgotPasswordInfoDialog attached under the authentication
 * component. It pairs the dialog with a new ProvidersModule and with the app and authentication
 * components this factory was built with.
 */
package app.injection;

import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import app.dialogs.ForgotPasswordInfoDialog;

public final class FragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final AuthenticationComponent authComponent;

    public FragmentInjectorFactory(final AppComponent appComponent, final AuthenticationComponent authComponent) {
        this.appComponent = appComponent;
        this.authComponent = authComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // Any other type throws ClassCastException, and no injector is returned.
        final ForgotPasswordInfoDialog target = (ForgotPasswordInfoDialog) instance;
        final ProvidersModule module = new ProvidersModule();
        return new FragmentInjector(this.appComponent, this.authComponent, module, target);
    }
}
