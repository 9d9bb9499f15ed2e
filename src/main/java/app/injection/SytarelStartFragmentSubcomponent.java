package app.injection;

import javax.inject.Provider;

public final class SytarelStartFragmentSubcomponent implements Provider<Object> {
  public final TestEngineActivitySubcomponent testEngineActivitySubcomponent;

  public SytarelStartFragmentSubcomponent(TestEngineActivitySubcomponent testEngineActivitySubcomponent) {
    this.testEngineActivitySubcomponent = testEngineActivitySubcomponent;
  }

  @Override
  public final Object get() {
    TestEngineActivitySubcomponent subcomponent = this.testEngineActivitySubcomponent;
    // Each get() returns a new SytarelStartFragmentInjectorFactory for the test-engine
    // subcomponent's appComponent and component.
    return new SytarelStartFragmentInjectorFactory(subcomponent.appComponent, subcomponent.component);
  }
}
