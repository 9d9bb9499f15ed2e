package app.injection;

import app.provision.ValueProvider;

/**
 * Each get() creates a new ChapterwiseItemBinding for the main activity component.
 */
public final class ChapterwiseItemBindingProvider implements ValueProvider<Object> {
  public final MainActivitySubcomponent component;

  public ChapterwiseItemBindingProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ChapterwiseItemBinding(component.appComponent, component.self);
  }
}
