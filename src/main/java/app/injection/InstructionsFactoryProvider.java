/*
 * Each get call returns a new ExamSubmitInjectorFactory bound to the test engine activity
 * subcomponent's appComponent and testEngineActivitySubcomponent fields.
 */
package app.injection;

public final class InstructionsFactoryProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public InstructionsFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ExamSubmitInjectorFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
