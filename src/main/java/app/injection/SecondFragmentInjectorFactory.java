/*
 * Creates the injector for a ForgotPasswordInfoDialog shown under the main activity. It pairs the
 * dialog with a new ProvidersModule and hands it to FragmentComponentImpl, while
 * FragmentInjectorFactory serves the same dialog under the authentication activity.
 */
package app.injection;

import app.di.ProvidersModule;
import dagger.android.AndroidInjector;
import app.dialogs.ForgotPasswordInfoDialog;

public final class SecondFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;

    public SecondFragmentInjectorFactory(final AppComponent appComponent, final MainActivitySubcomponent mainComponent) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // Other types throw ClassCastException before any module or injector is made.
        final ForgotPasswordInfoDialog target = (ForgotPasswordInfoDialog) instance;
        final ProvidersModule module = new ProvidersModule();
        return new FragmentComponentImpl(this.appComponent, this.mainComponent, module, target);
    }
}
