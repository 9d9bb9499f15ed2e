/*
 * Each get returns a new MainActivityInjectorFactory built from the app component's component
 * field.
 */
package app.injection;

public final class DataProvider implements javax.inject.Provider<Object>
{
    public final AppComponent appComponent;

    public DataProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get()
    {
        return new MainActivityInjectorFactory(appComponent.component);
    }
}
