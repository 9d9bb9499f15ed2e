/*
 * Returns a ChildInjector for OnBoardingFirstFragment that carries the same two components this
 * factory holds.
 */
package app.injection;

public final class ChildInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final OnBoardingActivityComponentImpl childModule;

    public ChildInjectorFactory(AppComponent appComponent, OnBoardingActivityComponentImpl childModule)
    {
        this.appComponent = appComponent;
        this.childModule = childModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        ((onboarding3.OnBoardingFirstFragment) instance).getClass();
        // The line above only rejects null or wrongly typed input. The returned injector does not
        // keep the instance.
        return new ChildInjector(appComponent, childModule);
    }
}
