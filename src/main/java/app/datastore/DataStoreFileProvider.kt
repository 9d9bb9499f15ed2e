package app.datastore

import android.content.Context
import java.io.File

internal class DataStoreFileProvider(
    private val context: Context,
    private val dataStoreDelegate: DataStoreDelegate
) : () -> File {
    override fun invoke(): File {
        val fileName = ".preferences_pb${dataStoreDelegate.name}"
        // Uses the application context's files directory, whatever context this provider was
        // given.
        return File(
            context.applicationContext.filesDir, "${fileName}datastore/"
        )
    }
}
