/*
 * Builds a ThirdChildInjector for an OnBoardingScreenThirdFragment from the app component and
 * onboarding activity component this factory holds.
 */
package app.injection;

import onboarding2.OnBoardingScreenThirdFragment;

public final class ThirdChildInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final OnBoardingActivityComponentImpl childModule;

    public ThirdChildInjectorFactory(AppComponent appComponent, OnBoardingActivityComponentImpl childModule)
    {
        this.appComponent = appComponent;
        this.childModule = childModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        ((OnBoardingScreenThirdFragment) instance).getClass();
        // The cast and getClass above throw for a wrong type or null. The returned injector keeps
        // no reference to the fragment.
        return new ThirdChildInjector(appComponent, childModule);
    }
}
