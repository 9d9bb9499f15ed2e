/*
 * Each get returns a new PdfViewerFragmentSubcomponentFactory. It passes the main activity
 * subcomponent's examsModule field, not its self field, along with appComponent.
 */
package app.injection;

public final class ParentComponentProvider implements javax.inject.Provider<Object>
{
    public final MainActivitySubcomponent parent;

    public ParentComponentProvider(MainActivitySubcomponent parent)
    {
        this.parent = parent;
    }

    @Override
    public final Object get()
    {
        MainActivitySubcomponent exams = parent;
        return new PdfViewerFragmentSubcomponentFactory(exams.appComponent, exams.examsModule);
    }
}
