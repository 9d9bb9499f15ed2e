/*
 * Each get returns a new SplashActivityInjectorFactory built from the app component's component
 * field.
 */
package app.injection;

public final class SplashActivityInjectorProvider implements javax.inject.Provider<Object>
{
    public final AppComponent appComponent;

    public SplashActivityInjectorProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get()
    {
        return new SplashActivityInjectorFactory(appComponent.component);
    }
}
