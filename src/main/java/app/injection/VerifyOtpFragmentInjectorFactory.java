/*
 * Creates a VerifyOtpFragmentInjector for each VerifyOtpFragment from the stored app component and
 * main activity subcomponent plus a new NetworkModule.
 */
package app.injection;

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment;
import app.di.NetworkModule;

public final class VerifyOtpFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final MainActivitySubcomponent parent;

    public VerifyOtpFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponent parent)
    {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        VerifyOtpFragment verifyOtpFragment = (VerifyOtpFragment) instance;
        verifyOtpFragment.getClass();
        // Reached only after the cast and getClass accept a non-null VerifyOtpFragment, which
        // becomes the injector's fragment.
        return new VerifyOtpFragmentInjector(appComponent, parent, new NetworkModule(), verifyOtpFragment);
    }
}
