package app.injection;

public final class InstructionsStateFactoryProvider implements og.a_2<Object> {
  public final TestEngineActivitySubcomponent module;

  public InstructionsStateFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Each call creates a new TestExamsFragmentSubcomponentFactory bound to the test engine
    // activity subcomponent.
    return new TestExamsFragmentSubcomponentFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
