package core.component.registry;

import androidx.fragment.app.v_2;

import jobs.JobHandle;
import providers.InstanceProvider;
import scopes.ScopeContext;

import java.lang.reflect.Modifier;
import java.util.Set;

public abstract class AbstractComponentContainer implements ComponentContainer {
  /**
   * Rejects interfaces and abstract classes with UnsupportedOperationException; any other class
   * passes without effect.
   */
  public static void checkInstantiable(Class clazz) {
    int modifiers = clazz.getModifiers();
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException(
          androidx.recyclerview.widget.g_2.c(clazz,
              android.support.v4.media.a_2.g("Interface can't be instantiated! Interface name: ")));
    }
    if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException(
          androidx.recyclerview.widget.g_2.c(clazz,
              android.support.v4.media.a_2.g("Abstract class can't be instantiated! Class name: ")));
    }
  }

  @Override
  public <T> T get(Class<T> anInterface) {
    InstanceProvider<T> provider = getProvider(anInterface);
    // A missing provider yields null here.
    if (provider == null) {
      return null;
    }
    return provider.get();
  }

  @Override
  public <T> Set<T> getSet(Class<T> anInterface) {
    // getSet dereferences the set provider directly, so getSetProvider must never return null.
    return getSetProvider(anInterface).get();
  }

  public abstract String getName();

  public abstract String getPackageName();

  public abstract v_2 getScope();

  public abstract JobHandle createProvider(ScopeContext component);

  public abstract boolean isEager();

  public abstract Object getInstance(Class type);
}
