/*
 * Each get returns a new ExamsFragmentSubcomponentFactory, built from the main activity
 * subcomponent's appComponent and self fields.
 */
package app.injection;

public final class ObjectProvider implements javax.inject.Provider<Object>
{
    public final MainActivitySubcomponent parent;

    public ObjectProvider(MainActivitySubcomponent parent)
    {
        this.parent = parent;
    }

    @Override
    public final Object get()
    {
        MainActivitySubcomponent exams = parent;
        return new ExamsFragmentSubcomponentFactory(exams.appComponent, exams.self);
    }
}
