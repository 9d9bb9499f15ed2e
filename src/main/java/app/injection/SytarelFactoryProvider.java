package app.injection;

public final class SytarelFactoryProvider implements javax.inject.Provider<Object> {
  public final AuthenticationComponent module;

  public SytarelFactoryProvider(AuthenticationComponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Returns a new SytarelFragmentSubcomponentFactory per call, bound to the authentication
    // component.
    return new SytarelFragmentSubcomponentFactory(module.appComponent, module.authenticationComponent);
  }
}
