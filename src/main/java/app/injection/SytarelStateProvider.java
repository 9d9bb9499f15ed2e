/*
 * Each get call returns a new WebViewFragmentInjectorFactory built from the authentication
 * component's appComponent and authenticationComponent fields.
 */
package app.injection;

public final class SytarelStateProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public SytarelStateProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new WebViewFragmentInjectorFactory(module.appComponent, module.authenticationComponent);
  }
}
