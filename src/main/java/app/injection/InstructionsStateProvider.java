/*
 * Each get call returns a new InstructionsFragmentSubcomponentFactory bound to the test engine
 * activity subcomponent's appComponent and testEngineActivitySubcomponent fields.
 */
package app.injection;

public final class InstructionsStateProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public InstructionsStateProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new InstructionsFragmentSubcomponentFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
