/*
 * Registers a JCA provider named AndroidKeyStore that serves a KeyStore and an AES KeyGenerator,
 * both backed by one map of alias to key held in the companion object. The generator makes a real
 * AES key and files it under the alias taken from the KeyGenParameterSpec, so a later KeyStore
 * lookup of that alias returns the same key object. Certificates are never held, and the store
 * answers only for secret key entries. install has to run before any code asks for the
 * AndroidKeyStore provider, and entries stay in the map for as long as the class stays loaded.
 */
package auth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's Android keystore, which Robolectric lacks: AES keys kept in memory under
 * their aliases, enough for androidx.security's MasterKey and Tink to keep the app's encrypted
 * preferences (the saved password) as on a device.
 */
class KeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device keystore") {
    /**
     * The provider table maps a service type and algorithm to a class name that the JCA
     * instantiates on demand, so Store and Generator need public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    /**
     * Every method reads or writes the shared map directly, so separate KeyStore instances see the
     * same entries.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so an existing alias reports the current time on each call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * The password and chain are ignored, and a second call with the same alias replaces the
         * earlier key.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates the live key set of a concurrent map, which tolerates entries being added or
         * removed during iteration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * There is nothing to persist or read, so store and load leave the entries as they are.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256
        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * The cast accepts only a KeyGenParameterSpec, and any other spec type throws
         * ClassCastException; a key size of zero or less keeps the previous size, which is 256 on
         * a fresh generator.
         */
        override fun engineInit(spec: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (spec as KeyGenParameterSpec).keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun engineInit(keySize: Int, random: SecureRandom?) { size = keySize }
        /**
         * Without a provider name, getInstance picks the first registered provider that offers
         * AES, and addProvider places this one last, so an earlier provider makes the key material
         * before it is filed under the alias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(size) }.generateKey().also { keys[alias] = it }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            // The lookup by name means repeated calls register at most one instance, and nothing
            // is added if another provider already holds the name.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreStandIn())
        }
    }
}
