/*
 * Each get returns a new LogoutDialogInjectorFactory, built from the main activity subcomponent's
 * appComponent and self fields.
 */
package app.injection;

public final class HelperProvider implements javax.inject.Provider<Object>
{
    public final MainActivitySubcomponent parent;

    public HelperProvider(MainActivitySubcomponent parent)
    {
        this.parent = parent;
    }

    @Override
    public final Object get()
    {
        MainActivitySubcomponent exams = parent;
        return new LogoutDialogInjectorFactory(exams.appComponent, exams.self);
    }
}
