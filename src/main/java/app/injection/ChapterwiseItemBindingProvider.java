/*
 * Each get() returns a new AnswerKeyInjectorFactory built from the main activity component's app
 * component and from the activity component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ChapterwiseItemBindingProvider implements Provider<Object> {
  public final MainActivitySubcomponent component;

  public ChapterwiseItemBindingProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new AnswerKeyInjectorFactory(component.appComponent, component.self);
  }
}
