package app.injection;

import app.provision.ValueProvider;

/**
 * Each get() returns a new AltChildInjectorFactory bound to the same onboarding component.
 */
public final class AltChildInjectorProvider implements ValueProvider<Object> {
  public final OnBoardingActivityComponentImpl component;

  public AltChildInjectorProvider(OnBoardingActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new AltChildInjectorFactory(component.appComponent, component.self);
  }
}
