package app.injection;

public final class PridaDexFactoryProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public PridaDexFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Every call returns a new PridaDexFragmentSubcomponentFactory over the test engine
    // activity graph.
    return new PridaDexFragmentSubcomponentFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
