package app.injection;

import app.provision.ValueProvider;

/**
 * Each get() returns a new ThirdChildInjectorFactory bound to the same onboarding component.
 */
public final class ThirdChildInjectorProvider implements ValueProvider<Object> {
  public final OnBoardingActivityComponentImpl component;

  public ThirdChildInjectorProvider(OnBoardingActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ThirdChildInjectorFactory(component.appComponent, component.self);
  }
}
