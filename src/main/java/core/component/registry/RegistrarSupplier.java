package core.component.registry;

import appcore.CoreApp;
import idstore.LocalIdStore;
import providers.InstanceProvider;

import com.google.firebase.components.ComponentRegistrar;

public final class RegistrarSupplier implements InstanceProvider{
  public final int kind;
  public final Object subject;

  public RegistrarSupplier(int kind, Object subject){
    this.kind = kind;
    this.subject = subject;
  }

  @Override
  public final Object get() {
    // Kind 0 returns subject itself as the registrar. Any other kind needs a CoreApp subject and
    // builds a new LocalIdStore per call.
    switch (kind) {
      case 0:
         return (ComponentRegistrar) subject;
      default:
        CoreApp container = (CoreApp) subject;
        Object lock = com.google.firebase.installations.a_2.m;
          return new LocalIdStore(container);
    }
  }
}
