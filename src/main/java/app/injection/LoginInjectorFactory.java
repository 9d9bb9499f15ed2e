/*
 * Creates a LoginInjector for each LoginFragment attached under the authentication component. It
 * pairs the fragment with a new ProvidersModule and the two components given to this factory.
 */
package app.injection;

import com.allaro.education.ui.authentication.login.LoginFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

public final class LoginInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final AuthenticationComponent authComponent;

    public LoginInjectorFactory(final AppComponent appComponent, final AuthenticationComponent authComponent) {
        this.appComponent = appComponent;
        this.authComponent = authComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // An argument that is not a LoginFragment throws ClassCastException before anything is
        // created.
        final LoginFragment target = (LoginFragment) instance;
        final ProvidersModule module = new ProvidersModule();
        return new LoginInjector(this.appComponent, this.authComponent, module, target);
    }
}
