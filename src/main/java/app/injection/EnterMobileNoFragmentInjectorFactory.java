/*
 * Creates an EnterMobileNoFragmentInjector for each fragment it receives, pairing the stored app
 * and authentication components with a new ProvidersModule.
 */
package app.injection;

import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment;
import app.di.ProvidersModule;

public final class EnterMobileNoFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public EnterMobileNoFragmentInjectorFactory(AppComponent appComponent, AuthenticationComponent fragmentModule)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        EnterMobileNoFragment enterMobileNoFragment = (EnterMobileNoFragment) instance;
        enterMobileNoFragment.getClass();
        // The cast throws for any other type and getClass throws on null. Either way the injector
        // is never built for bad input, and each injector gets its own module instance.
        return new EnterMobileNoFragmentInjector(appComponent, fragmentModule, new ProvidersModule(), enterMobileNoFragment);
    }
}
