/*
 * Each get returns a new TestResultInjectorFactory, built from the main activity subcomponent's
 * appComponent and self fields.
 */
package app.injection;

public final class ReaderProvider implements javax.inject.Provider<Object>
{
    public final MainActivitySubcomponent parent;

    public ReaderProvider(MainActivitySubcomponent parent)
    {
        this.parent = parent;
    }

    @Override
    public final Object get()
    {
        MainActivitySubcomponent exams = parent;
        return new TestResultInjectorFactory(exams.appComponent, exams.self);
    }
}
