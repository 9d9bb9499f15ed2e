/*
 * Each get returns a new AuthenticationInjectorFactory built from the app component's component
 * field.
 */
package app.injection;

public final class RepositoryProvider2 implements javax.inject.Provider<Object>
{
    public final AppComponent appComponent;

    public RepositoryProvider2(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get()
    {
        return new AuthenticationInjectorFactory(appComponent.component);
    }
}
