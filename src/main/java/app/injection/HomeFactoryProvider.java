/*
 * Each get call returns a new CreatePasswordInjectorFactory built from the authentication
 * component's appComponent and authenticationComponent fields, keeping no state between calls.
 */
package app.injection;

public final class HomeFactoryProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public HomeFactoryProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new CreatePasswordInjectorFactory(module.appComponent, module.authenticationComponent);
  }
}
