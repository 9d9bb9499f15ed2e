/*
 * Converts a c0_2 into a d0_2 through the builder returned by d0_2.x(). The primary key id is
 * copied first. Then, for each element of keyset.y(), a nested builder receives the key type
 * string, status, output prefix and id, and the built nested value is appended. An empty y() gives
 * a result with no nested entries.
 */
package keyset.registry;

import java.nio.charset.Charset;

import ra.c0_2;
import ra.d0_2;
import ra.i0;
import ra.z_2;

public final class KeysetProtos {
   public static final int FORMAT_VERSION = 0;

   static {
      Charset.forName("UTF-8");
   }

   public static d0_2 toKeysetProto(c0_2 keyset) {
      com.google.crypto.tink.shaded.protobuf.n_2.a_2 keysetProto = d0_2.x();
      int primaryKeyId = keyset.z();
      keysetProto.k();
      d0_2.u((d0_2)keysetProto.b, primaryKeyId);

      for(c0_2.c_2 key : keyset.y()) {
         com.google.crypto.tink.shaded.protobuf.n_2.a_2 keyProto = d0_2.c_2.z();
         String keyType = key.y().z();
         keyProto.k();
         d0_2.c_2.u((d0_2.c_2)keyProto.b, keyType);
         z_2 keyStatus = key.B();
         keyProto.k();
         d0_2.c_2.w((d0_2.c_2)keyProto.b, keyStatus);
         i0 outputPrefix = key.A();
         keyProto.k();
         d0_2.c_2.v((d0_2.c_2)keyProto.b, outputPrefix);
         int keyId = key.z();
         keyProto.k();
         d0_2.c_2.x((d0_2.c_2)keyProto.b, keyId);
         d0_2.c_2 keyInfo = (d0_2.c_2)keyProto.i();
         keysetProto.k();
         d0_2.v((d0_2)keysetProto.b, keyInfo);
      }

      return (d0_2)keysetProto.i();
   }
}
