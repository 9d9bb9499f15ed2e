package app.injection;

import app.provision.ValueProvider;

/**
 * Each get() builds a new ChildInjectorFactory from the onboarding component's app component and
 * the component itself.
 */
public final class ChildInjectorProvider implements ValueProvider<Object> {
  public final OnBoardingActivityComponentImpl component;

  public ChildInjectorProvider(OnBoardingActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ChildInjectorFactory(component.appComponent, component.self);
  }
}
