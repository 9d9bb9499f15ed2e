package core.component.registry;

import android.content.Context;

import providers.InstanceProvider;
import storage.NamedStorage;

public final class ComponentFactory implements InstanceProvider {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The arguments come in the order first object, kind, then dependencies.
   */
  public ComponentFactory(Object Code, int kind, Object dependencies) {
    this.kind = kind;
    this.first = Code;
    this.second = dependencies;
  }

  @Override
  public final Object get() {
    // For kind 0, each call runs the definition's factory again; nothing is cached. Any other kind
    // builds a new NamedStorage on every call.
    switch (kind) {
      case 0:
        final ComponentRuntimeHost t = (ComponentRuntimeHost) first;
        ComponentDefinition holder = (ComponentDefinition) second;
        return holder.factory.getComponent(new RestrictedContainer(holder, t));
      default:
        final Context c = ((Context) first);
        final String project = (String) second;
        return new NamedStorage(c, project);
    }
  }
}
