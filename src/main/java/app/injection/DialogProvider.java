/*
 * Each get returns a new TestEngineInjectorFactory built from the app component's component field.
 */
package app.injection;

public final class DialogProvider implements javax.inject.Provider<Object>
{
    public final AppComponent appComponent;

    public DialogProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get()
    {
        return new TestEngineInjectorFactory(appComponent.component);
    }
}
