package app.injection;

public final class ServiceProvider implements og.a_2<Object>
{
    public final ExamsModule parent;

    public ServiceProvider(ExamsModule parent)
    {
        this.parent = parent;
    }

    /**
     * Builds a new ServiceProviderResult on each call from the parent's current appComponent and
     * examsModule.
     */
    @Override
    public final Object get()
    {
        ExamsModule exams = parent;
        return new ServiceProviderResult(exams.appComponent, exams.examsModule);
    }
}
