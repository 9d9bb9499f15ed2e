/*
 * Each get returns a new VelreVanAnalysisInjectorFactory, built from the main activity
 * subcomponent's appComponent and self fields.
 */
package app.injection;

public final class ServiceProvider implements javax.inject.Provider<Object>
{
    public final MainActivitySubcomponent parent;

    public ServiceProvider(MainActivitySubcomponent parent)
    {
        this.parent = parent;
    }

    @Override
    public final Object get()
    {
        MainActivitySubcomponent exams = parent;
        return new VelreVanAnalysisInjectorFactory(exams.appComponent, exams.self);
    }
}
