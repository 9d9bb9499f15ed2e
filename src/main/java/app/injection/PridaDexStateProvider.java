/*
 * Each get call returns a new LevelCompletedDialogSubcomponentFactory bound to this subcomponent's
 * appComponent and mainActivitySubcomponent references.
 */
package app.injection;

public final class PridaDexStateProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent module;

  public PridaDexStateProvider(MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new LevelCompletedDialogSubcomponentFactory(module.appComponent, module.mainActivitySubcomponent);
  }
}
