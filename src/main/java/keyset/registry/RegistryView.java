/*
 * Exposes a Registry through the PrimitiveRegistry.Container interface, creating a new
 * PrimitiveHandle for each primitive request and reading the supported types from the registry's
 * primitiveMap.
 */
package keyset.registry;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class RegistryView implements PrimitiveRegistry.Container {
   public final Registry registry;

   public RegistryView(Registry registry) {
      this.registry = registry;
   }

   @Override
   public final <P> PrimitiveHandle<P> getPrimitive(Class<P> classObject) throws GeneralSecurityException {
      try {
         return new PrimitiveHandle(this.registry, classObject);
      } catch (IllegalArgumentException e) {
         throw new GeneralSecurityException("Primitive type not supported", e);
      }
   }

   @Override
   public final PrimitiveHandle<?> getPrimitiveSet() {
      return new PrimitiveHandle(this.registry, this.registry.registryClass);
   }

   @Override
   public final Class<?> getRegistryClass() {
      return this.registry.getClass();
   }

   @Override
   public final Set<Class<?>> getSupportedPrimitives() {
      return this.registry.primitiveMap.keySet();
   }
}
