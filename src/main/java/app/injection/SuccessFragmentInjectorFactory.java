/*
 * Returns a new SuccessFragmentInjector per SuccessFragment, sharing the stored app and
 * authentication components and adding a fresh ViewModelModule.
 */
package app.injection;

import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment;
import app.di.ViewModelModule;

public final class SuccessFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public SuccessFragmentInjectorFactory(AppComponent appComponent, AuthenticationComponent fragmentModule)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        SuccessFragment successFragment = (SuccessFragment) instance;
        successFragment.getClass();
        // Runs only once the cast and getClass have accepted a non-null SuccessFragment, which
        // becomes the injector's fragment.
        return new SuccessFragmentInjector(appComponent, fragmentModule, new ViewModelModule(), successFragment);
    }
}
