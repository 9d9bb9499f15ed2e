/*
 * Groups primitives of one class under byte-array identifiers, keeping a concurrent map from each
 * identifier to its list of entries plus a separately held primary entry. Lookups wrap the raw
 * bytes in a ByteArrayKey, whose equals and hashCode compare contents, so a fresh key built from
 * equal bytes finds the stored list. Entries and keys copy the arrays they receive, so later
 * changes to a caller's array do not affect them.
 */
package keyset.registry;

import imageloader.ImageBindingAdapters;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ra.i0;
import ra.z_2;

public final class PrimitiveSet<P> {
   public final Class<P> primitiveClass;
   public PrimitiveSet.Entry<P> primary;
   public final ConcurrentHashMap<PrimitiveSet.ByteArrayKey, List<PrimitiveSet.Entry<P>>> entriesByIdentifier = new ConcurrentHashMap<>();

   public PrimitiveSet(Class<P> primitiveClass) {
      this.primitiveClass = primitiveClass;
   }

   public final List<PrimitiveSet.Entry<P>> getEntries(byte[] identifier) {
      List<PrimitiveSet.Entry<P>> entries = (List)this.entriesByIdentifier.get(new PrimitiveSet.ByteArrayKey(identifier));
      // An unknown identifier yields an empty immutable list rather than null.
      return entries == null ? Collections.emptyList() : entries;
   }

   public static final class ByteArrayKey implements Comparable<PrimitiveSet.ByteArrayKey> {
      public final byte[] bytes;

      public ByteArrayKey(byte[] bytes) {
         // Copying keeps the key's contents fixed; if the caller's array changed after insertion,
         // the key's hash would change and the map entry could no longer be found.
         this.bytes = Arrays.copyOf(bytes, bytes.length);
      }

      @Override
      public final int compareTo(PrimitiveSet.ByteArrayKey other) {
         // Orders by length first, then by signed byte at the first difference: {1} sorts before
         // {1, 2}, and (byte)0x80 (-128) sorts before 0x01 since -128 - 1 = -129.
         if (this.bytes.length != other.bytes.length) {
            return this.bytes.length - other.bytes.length;
         }
         for(int i = 0; i < this.bytes.length; ++i) {
            if (this.bytes[i] != other.bytes[i]) {
               return this.bytes[i] - other.bytes[i];
            }
         }
         return 0;
      }

      @Override
      public final boolean equals(Object o) {
         if (!(o instanceof PrimitiveSet.ByteArrayKey)) {
            return false;
         }
         PrimitiveSet.ByteArrayKey that = (PrimitiveSet.ByteArrayKey)o;
         return Arrays.equals(this.bytes, that.bytes);
      }

      @Override
      public final int hashCode() {
         return Arrays.hashCode(this.bytes);
      }

      @Override
      public final String toString() {
         return ImageBindingAdapters.encode(this.bytes);
      }
   }

   public static final class Entry<P> {
      public final P primitive;
      public final byte[] identifier;
      public final z_2 keyStatus;
      public final i0 outputPrefix;

      public Entry(P primitive, byte[] identifier, z_2 keyStatus, i0 outputPrefix) {
         this.primitive = primitive;
         this.identifier = Arrays.copyOf(identifier, identifier.length);
         this.keyStatus = keyStatus;
         this.outputPrefix = outputPrefix;
      }

      public final byte[] getIdentifier() {
         if (this.identifier == null) {
            return null;
         }
         return Arrays.copyOf(this.identifier, this.identifier.length);
      }
   }
}
