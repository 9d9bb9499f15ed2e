/*
 * Supplies the DataStore backing file on demand, so a delegate named "settings" maps to
 * filesDir/datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context
import java.io.File

internal class DataStoreFileProvider(
    private val context: Context,
    private val dataStoreDelegate: DataStoreDelegate
) : () -> File {
    override fun invoke(): File {
        val fileName = "${dataStoreDelegate.name}.preferences_pb"
        return File(
            context.applicationContext.filesDir, "datastore/$fileName"
        )
    }
}
