/*
 * Each get call returns a new PaymentSuccessInjectorFactory bound to this subcomponent's
 * appComponent and mainActivitySubcomponent references.
 */
package app.injection;

public final class ExamsStateProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public ExamsStateProvider(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new PaymentSuccessInjectorFactory(module.appComponent, module.mainActivitySubcomponent);
  }
}
