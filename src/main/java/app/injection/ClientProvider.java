package app.injection;

public final class ClientProvider implements og.a_2<Object>
{
    public final ExamsModule parent;

    public ClientProvider(ExamsModule parent)
    {
        this.parent = parent;
    }

    /**
     * Returns a new ClientResult on each call from the parent's current fields.
     */
    @Override
    public final Object get()
    {
        ExamsModule exams = parent;
        return new ClientResult(exams.appComponent, exams.examsModule);
    }
}
