package app.injection;

public final class RepositoryProvider2 implements og.a_2<Object>
{
    public final AppComponent appComponent;

    public RepositoryProvider2(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    /**
     * Each call returns a new RepositoryProviderResult over appComponent.component.
     */
    @Override
    public final Object get()
    {
        return new RepositoryProviderResult(appComponent.component);
    }
}
