/*
 * Each get call returns a new LoginInjectorFactory built from the authentication component's
 * appComponent and authenticationComponent fields.
 */
package app.injection;

public final class HomeStateProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public HomeStateProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new LoginInjectorFactory(module.appComponent, module.authenticationComponent);
  }
}
