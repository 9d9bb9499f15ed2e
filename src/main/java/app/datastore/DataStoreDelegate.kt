/*
 * Property delegate that lazily creates one Preferences DataStore per delegate instance on first
 * read, building its migrations and file path from the application context. A volatile field with
 * double-checked locking makes concurrent first reads share a single store, and later reads skip
 * the lock.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class DataStoreDelegate(
    val name: String,
    private val migrationsProvider: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) :
    ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    private var dataStore: DataStore<Preferences>? = null
    private val lock = Any()
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return dataStore ?: synchronized(lock) {
            // Checked again inside the lock because another thread may have created the store
            // between the unlocked read and taking the lock.
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = migrationsProvider(applicationContext)
                dataStore = PreferenceDataStoreFactory.create(
                    migrations = migrations,
                    scope = scope,
                    produceFile = DataStoreFileProvider(
                        context = applicationContext,
                        dataStoreDelegate = this
                    )
                )
            }
            dataStore!!
        }
    }
}
