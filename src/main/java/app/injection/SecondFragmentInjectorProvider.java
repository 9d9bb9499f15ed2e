/*
 * Each get() returns a new SecondFragmentInjectorFactory built from the main activity component's
 * app component and from the activity component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class SecondFragmentInjectorProvider implements Provider<Object> {
  public final MainActivitySubcomponent component;

  public SecondFragmentInjectorProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SecondFragmentInjectorFactory(component.appComponent, component.self);
  }
}
