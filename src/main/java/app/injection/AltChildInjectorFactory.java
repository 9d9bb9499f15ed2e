/*
 * Builds an AltChildInjector for an OnBoardingSecFragment from the stored app component and
 * onboarding activity component.
 */
package app.injection;

import onboarding.OnBoardingSecFragment;

public final class AltChildInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final OnBoardingActivityComponentImpl childModule;

    public AltChildInjectorFactory(AppComponent appComponent, OnBoardingActivityComponentImpl childModule)
    {
        this.appComponent = appComponent;
        this.childModule = childModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        ((OnBoardingSecFragment) instance).getClass();
        // The cast and getClass above throw for a wrong type or a null instance. The fragment
        // itself is not handed to the injector.
        return new AltChildInjector(appComponent, childModule);
    }
}
