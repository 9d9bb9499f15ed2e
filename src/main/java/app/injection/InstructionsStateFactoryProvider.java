/*
 * Each get call returns a new ThankYouInjectorFactory built from the test engine activity
 * subcomponent's appComponent and its self reference.
 */
package app.injection;

public final class InstructionsStateFactoryProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public InstructionsStateFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ThankYouInjectorFactory(module.appComponent, module.self);
  }
}
