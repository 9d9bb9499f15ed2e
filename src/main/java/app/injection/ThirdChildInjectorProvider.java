/*
 * Each get() returns a new ThirdChildInjectorFactory bound to the onboarding component's app
 * component and to that component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ThirdChildInjectorProvider implements Provider<Object> {
  public final OnBoardingActivityComponentImpl component;

  public ThirdChildInjectorProvider(OnBoardingActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ThirdChildInjectorFactory(component.appComponent, component.self);
  }
}
