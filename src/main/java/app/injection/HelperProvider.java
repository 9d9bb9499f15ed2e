package app.injection;

public final class HelperProvider implements og.a_2<Object>
{
    public final ExamsModule parent;

    public HelperProvider(ExamsModule parent)
    {
        this.parent = parent;
    }

    /**
     * Returns a new HelperResult on each call from the parent's current fields.
     */
    @Override
    public final Object get()
    {
        ExamsModule exams = parent;
        return new HelperResult(exams.appComponent, exams.examsModule);
    }
}
