/*
 * Each get call returns a new SignUpInjectorFactory, built from the authentication component's
 * appComponent and authenticationComponent references.
 */
package app.injection;

public final class ExamsFactoryProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public ExamsFactoryProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new SignUpInjectorFactory(module.appComponent, module.authenticationComponent);
  }
}
