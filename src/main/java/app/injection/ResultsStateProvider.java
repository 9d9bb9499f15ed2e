/*
 * Each get call returns a new ProfileMainInjectorFactory built from this subcomponent's
 * appComponent and its self reference.
 */
package app.injection;

public final class ResultsStateProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public ResultsStateProvider(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ProfileMainInjectorFactory(module.appComponent, module.self);
  }
}
