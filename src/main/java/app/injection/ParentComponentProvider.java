package app.injection;

public final class ParentComponentProvider implements og.a_2<Object>
{
    public final ExamsModule parent;

    public ParentComponentProvider(ExamsModule parent)
    {
        this.parent = parent;
    }

    /**
     * Returns a new factory on every call, built from the parent's fields as they are at call
     * time.
     */
    @Override
    public final Object get()
    {
        ExamsModule exams = parent;
        return new PdfViewerFragmentSubcomponentFactory(exams.appComponent, exams.examsModule);
    }
}
