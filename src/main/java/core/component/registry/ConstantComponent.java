package core.component.registry;

/** Provides always the stored instance. */
public final class ConstantComponent implements ComponentProvider {

  public final Object value;

  public ConstantComponent(Object instance) {
    this.value = instance;
  }

  @Override
  public final Object getComponent(RestrictedContainer container) {
    return value;
  }
}
