package core.component.registry;

import providers.DeferredInstance;
import providers.InstanceProvider;

import java.util.Set;

/** Looks up components and their providers by class. */
public interface ComponentContainer {
  /**
   * Request for the component to provide an instance.
   *
   * @param anInterface The {@link Class} of the dependency.
   * @param <T> The type of the dependency.
   * @return The required component.
   */
  <T> T get(Class<T> anInterface);

  /**
   * Request for the provider of a component.
   *
   * @param anInterface The {@link Class} of the dependency.
   * @param <T> The type of the dependency.
   * @return The provider of the required component.
   */
  <T> InstanceProvider<T> getProvider(Class<T> anInterface);

  /**
   * Request for the provider of a set of instances.
   *
   * @param anInterface The {@link Class} of the dependency.
   * @param <T> The type of the dependency.
   * @return Provider of the set of instances implementing the interface.
   */
  <T> InstanceProvider<Set<T>> getSetProvider(Class<T> anInterface);

  /**
   * Request for the component to provide a set of instances.
   *
   * @param anInterface The {@link Class} of the dependency.
   * @param <T> The type of the dependency.
   * @return Set of instances implementing the interface.
   */
  <T> Set<T> getSet(Class<T> anInterface);

  /**
   * Request for the deferred dependency.
   *
   * @param anInterface The {@link Class} of the dependency.
   * @param <T> The type of the dependency.
   * @return The deferred holder of the dependency.
   */
  <T> DeferredInstance<T> getDeferred(Class<T> anInterface);
}
