/*
 * Returns a new EnterOtpFragmentInjector for each EnterOtpFragment, with the stored app and
 * authentication components and a fresh NetworkModule.
 */
package app.injection;

import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment;
import app.di.NetworkModule;

public final class EnterOtpFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public EnterOtpFragmentInjectorFactory(AppComponent appComponent, AuthenticationComponent fragmentModule)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        EnterOtpFragment enterOtpFragment = (EnterOtpFragment) instance;
        enterOtpFragment.getClass();
        // Reached only after the cast and getClass have accepted a non-null EnterOtpFragment. That
        // same object becomes the injector's fragment.
        return new EnterOtpFragmentInjector(appComponent, fragmentModule, new NetworkModule(), enterOtpFragment);
    }
}
