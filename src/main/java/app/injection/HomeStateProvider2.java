/*
 * Each get call returns a new ChangePasswordInjectorFactory built from this subcomponent's
 * appComponent and its self reference.
 */
package app.injection;

public final class HomeStateProvider2 implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public HomeStateProvider2(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ChangePasswordInjectorFactory(module.appComponent, module.self);
  }
}
