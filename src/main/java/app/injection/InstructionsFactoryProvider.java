package app.injection;

public final class InstructionsFactoryProvider implements og.a_2<Object> {
  public final TestEngineActivitySubcomponent module;

  public InstructionsFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Each call hands back a new ExamSubmitInjectorFactory over the test engine activity graph.
    return new ExamSubmitInjectorFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
