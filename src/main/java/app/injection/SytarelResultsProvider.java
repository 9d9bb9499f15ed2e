/*
 * Each get call returns a new TestQuestionsInjectorFactory bound to the test engine activity
 * subcomponent's appComponent and testEngineActivitySubcomponent fields.
 */
package app.injection;

public final class SytarelResultsProvider implements javax.inject.Provider<Object> {
  public final TestEngineActivitySubcomponent module;

  public SytarelResultsProvider(TestEngineActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new TestQuestionsInjectorFactory(module.appComponent, module.testEngineActivitySubcomponent);
  }
}
