package core.component.registry;

/** Creates a component, with access to a container for its dependencies. */
public interface ComponentProvider<T> {

  /**
   * Creates an instance.
   *
   * @param container The container that allows lookup of dependencies.
   * @return An instance of an object.
   */
  Object getComponent(RestrictedContainer container);
}
