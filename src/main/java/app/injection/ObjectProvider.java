package app.injection;

public final class ObjectProvider implements og.a_2<Object>
{
    public final ExamsModule parent;

    public ObjectProvider(ExamsModule parent)
    {
        this.parent = parent;
    }

    /**
     * Returns a new ObjectResult on each call from the parent's current fields.
     */
    @Override
    public final Object get()
    {
        ExamsModule exams = parent;
        return new ObjectResult(exams.appComponent, exams.examsModule);
    }
}
