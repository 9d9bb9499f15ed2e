/*
 * Migration provider that returns an empty list for any context, so a DataStoreDelegate using it
 * runs no migrations.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal object NoOpContextAction : Function1<Context, List<DataMigration<Preferences>>> {
    override operator fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
