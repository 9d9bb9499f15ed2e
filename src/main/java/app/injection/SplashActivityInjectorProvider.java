package app.injection;

public final class SplashActivityInjectorProvider implements og.a_2<Object>
{
    public final AppComponent appComponent;

    public SplashActivityInjectorProvider(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    /**
     * Each call creates a new factory over appComponent.component, and no factory is cached.
     */
    @Override
    public final Object get()
    {
        return new SplashActivityInjectorFactory(appComponent.component);
    }
}
