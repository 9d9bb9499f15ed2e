/*
 * Each get call returns a new SytarelInstructionFragmentSubcomponentFactory bound to the test
 * engine activity subcomponent's appComponent and testEngineActivitySubcomponent fields.
 */
package app.injection;

public final class SytarelInstructionFactoryProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public SytarelInstructionFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new SytarelInstructionFragmentSubcomponentFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
