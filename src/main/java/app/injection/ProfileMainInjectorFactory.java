/*
 * Creates a ProfileMainInjector for each ProfileMainFragment under the main activity. It pairs the
 * fragment with a new ProvidersModule and the app and main components given to this factory.
 */
package app.injection;

import com.allaro.education.ui.profile.main.ProfileMainFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

public final class ProfileMainInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;

    public ProfileMainInjectorFactory(final AppComponent appComponent, final MainActivitySubcomponent mainComponent) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // An argument that is not a ProfileMainFragment throws ClassCastException before the
        // module is created.
        final ProfileMainFragment target = (ProfileMainFragment) instance;
        final ProvidersModule module = new ProvidersModule();
        return new ProfileMainInjector(this.appComponent, this.mainComponent, module, target);
    }
}
