/*
 * Each get returns a new OnBoardingInjectorFactory built from the app component's component field.
 */
package app.injection;

public final class ScreenProvider implements javax.inject.Provider<Object>
{
    public final AppComponent appComponent;

    public ScreenProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get()
    {
        return new OnBoardingInjectorFactory(appComponent.component);
    }
}
