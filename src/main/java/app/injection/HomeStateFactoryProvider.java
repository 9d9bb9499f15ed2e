/*
 * Each get call returns a new ProfileDetailsInjectorFactory bound to this subcomponent's
 * appComponent and mainActivitySubcomponent references.
 */
package app.injection;

public final class HomeStateFactoryProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public HomeStateFactoryProvider(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ProfileDetailsInjectorFactory(module.appComponent, module.mainActivitySubcomponent);
  }
}
