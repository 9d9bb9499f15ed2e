/*
 * Each get call returns a new FragmentInjectorFactory built from the authentication component's
 * appComponent and authenticationComponent fields.
 */
package app.injection;

public final class ResultsFactoryProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public ResultsFactoryProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new FragmentInjectorFactory(module.appComponent, module.authenticationComponent);
  }
}
