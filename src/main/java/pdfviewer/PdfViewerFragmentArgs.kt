/*
 * Reads the PDF viewer's navigation arguments back from a Bundle, checking keys one by one and
 * throwing IllegalArgumentException when a required one is absent. title, pageCount and file must
 * be present, file must also be non-null, and isDownloadable falls back to false.
 */
package pdfviewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

data class PdfViewerFragmentArgs(
    val title: String?,
    val pageCount: Int,
    val file: File,
    val isDownloadable: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfViewerFragmentArgs {
            var file: File? = null
            var title: String? = null
            var isDownloadable = false
            var pageCount = 0
            // Set before reading so that the stored File is restored with this class's class
            // loader.
            bundle.classLoader = PdfViewerFragmentArgs::class.java.classLoader
            // Only the key is required; a title that is present may still be null.
            if (!bundle.containsKey("title")) throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            title = bundle.getString("title")
            if (!bundle.containsKey("pageCount")) throw IllegalArgumentException("Required argument \"pageCount\" is missing and does not have an android:defaultValue")
            pageCount = bundle.getInt("pageCount")
            if (!bundle.containsKey("file")) throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            // java.io.File implements Serializable, so this branch is the one taken and the else
            // branch is not reached.
            if (Parcelable::class.java.isAssignableFrom(File::class.java) || Serializable::class.java.isAssignableFrom(
                    File::class.java
                )
            ) {
                file = bundle["file"] as File?
                if (file == null) throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(File::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (bundle.containsKey("isDownloadable")) {
                isDownloadable = bundle.getBoolean("isDownloadable")
            }
            return PdfViewerFragmentArgs(title, pageCount, file, isDownloadable)
        }
    }
}
