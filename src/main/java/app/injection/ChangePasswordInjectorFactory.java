/*
 * Creates the injector for a ChangePasswordFragment under the main activity's component. Each
 * create call casts the instance and makes a new ProvidersModule. It hands both, together with the
 * app and main components, to ChangePasswordComponentImpl, so every fragment gets its own
 * injector.
 */
package app.injection;

import com.allaro.education.ui.profile.change_password.ChangePasswordFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

public final class ChangePasswordInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;

    public ChangePasswordInjectorFactory(final AppComponent appComponent, final MainActivitySubcomponent mainComponent) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // An argument that is not a ChangePasswordFragment throws ClassCastException before any
        // injector is built.
        final ChangePasswordFragment target = (ChangePasswordFragment) instance;
        final ProvidersModule module = new ProvidersModule();
        return new ChangePasswordComponentImpl(this.appComponent, this.mainComponent, module, target);
    }
}
