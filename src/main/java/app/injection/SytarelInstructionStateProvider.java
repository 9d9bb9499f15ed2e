/*
 * Each get call returns a new OrderHistoryInjectorFactory bound to this subcomponent's
 * appComponent and mainActivitySubcomponent references.
 */
package app.injection;

public final class SytarelInstructionStateProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public SytarelInstructionStateProvider(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new OrderHistoryInjectorFactory(module.appComponent, module.mainActivitySubcomponent);
  }
}
