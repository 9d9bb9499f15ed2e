/*
 * Each get call returns a new MultipleLoginSubcomponentFactory built from the authentication
 * component's appComponent and authenticationComponent fields.
 */
package app.injection;

public final class PdfStateProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public PdfStateProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new MultipleLoginSubcomponentFactory(module.appComponent, module.authenticationComponent);
  }
}
