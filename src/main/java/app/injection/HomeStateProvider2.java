package app.injection;

public final class HomeStateProvider2 implements og.a_2<Object> {
  public final MainActivitySubcomponent module;

  public HomeStateProvider2(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Returns a new AccountSettingsInjectorFactory per call over the activity graph.
    return new AccountSettingsInjectorFactory(module.appComponent, module.mainActivitySubcomponent);
  }
}
