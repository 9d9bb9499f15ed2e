/*
 * Creates a ProfileDetailsInjector for each ProfileDetailsFragment under the main activity. It
 * pairs the fragment with a new NetworkModule and the app and main components given to this
 * factory.
 */
package app.injection;

import com.allaro.education.ui.profile.ProfileDetailsFragment;
import dagger.android.AndroidInjector;
import app.di.NetworkModule;

public final class ProfileDetailsInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;

    public ProfileDetailsInjectorFactory(final AppComponent appComponent, final MainActivitySubcomponent mainComponent) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // Other types throw ClassCastException before the module is created.
        final ProfileDetailsFragment target = (ProfileDetailsFragment) instance;
        final NetworkModule module = new NetworkModule();
        return new ProfileDetailsInjector(this.appComponent, this.mainComponent, module, target);
    }
}
