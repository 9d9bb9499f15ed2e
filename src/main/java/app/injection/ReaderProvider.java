package app.injection;

public final class ReaderProvider implements og.a_2<Object>
{
    public final ExamsModule parent;

    public ReaderProvider(ExamsModule parent)
    {
        this.parent = parent;
    }

    /**
     * Returns a new ReaderResult on each call from the parent's current fields.
     */
    @Override
    public final Object get()
    {
        ExamsModule exams = parent;
        return new ReaderResult(exams.appComponent, exams.examsModule);
    }
}
