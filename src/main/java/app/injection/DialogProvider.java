package app.injection;

public final class DialogProvider implements og.a_2<Object>
{
    public final AppComponent appComponent;

    public DialogProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    /**
     * Each call returns a new DialogProviderResult over appComponent.component.
     */
    @Override
    public final Object get()
    {
        return new DialogProviderResult(appComponent.component);
    }
}
