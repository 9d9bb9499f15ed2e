/*
 * Each get call returns a new TestEngineFragmentSubcomponentFactory bound to the test engine
 * activity subcomponent's appComponent and testEngineActivitySubcomponent fields.
 */
package app.injection;

public final class SytarelStateFactoryProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public SytarelStateFactoryProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new TestEngineFragmentSubcomponentFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
