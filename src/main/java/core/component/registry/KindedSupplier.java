package core.component.registry;

import com.google.firebase.perf.session.gauges.GaugeManager;

import providers.InstanceProvider;

import java.util.Collections;

public final class KindedSupplier implements InstanceProvider{
  public final int kind;

  public KindedSupplier(int kind){
    this.kind = kind;
  }

  @Override
  public final Object get() {
    // Kind 0 yields an immutable empty set and kind 1 yields null. Any other kind delegates to
    // GaugeManager.
    switch (kind) {
      case 0:
        return Collections.emptySet();
      case 1:
        return null;
      default:
        return GaugeManager.e();
    }
  }
}
