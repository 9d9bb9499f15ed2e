package app.injection;

public final class ScreenProvider implements og.a_2<Object>
{
    public final AppComponent appComponent;

    public ScreenProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    /**
     * Each call returns a new ScoreView over appComponent.component.
     */
    @Override
    public final Object get()
    {
        return new ScoreView(appComponent.component);
    }
}
