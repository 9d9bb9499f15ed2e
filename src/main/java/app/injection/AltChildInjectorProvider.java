/*
 * Each get() returns a new AltChildInjectorFactory bound to the onboarding component's app
 * component and to that component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class AltChildInjectorProvider implements Provider<Object> {
  public final OnBoardingActivityComponentImpl component;

  public AltChildInjectorProvider(OnBoardingActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new AltChildInjectorFactory(component.appComponent, component.self);
  }
}
