/*
 * Each get() creates a new ChildInjectorFactory tied to the onboarding component's app component
 * and to the onboarding component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ChildInjectorProvider implements Provider<Object> {
  public final OnBoardingActivityComponentImpl component;

  public ChildInjectorProvider(OnBoardingActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ChildInjectorFactory(component.appComponent, component.self);
  }
}
