package app.injection;

public final class PaymentStateProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public PaymentStateProvider(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Returns a fresh LorsaTorFragmentInjectorFactory per call, sharing the activity
    // subcomponent's graph.
    return new LorsaTorFragmentInjectorFactory(module.appComponent, module.mainActivitySubcomponent);
  }
}
