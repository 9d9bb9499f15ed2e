/*
 * Navigation directions from the home screen to the PDF viewer, packing title, page count, file
 * and download flag into the argument bundle. The Parcelable and Serializable checks run on the
 * File class, not the instance, so every action takes the same branch.
 */
package ui.home.observers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.education.R
import java.io.File
import java.io.Serializable

internal data class HomeToPdfViewerAction(val pageCount: Int, val file: File, val title: String?, val downloadable: Boolean) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_pdfViewerFragment

    override fun getArguments(): Bundle = Bundle().apply {
            putString("title", title)
            putInt("pageCount", pageCount)
            // java.io.File implements Serializable but not Android's Parcelable, so the
            // putSerializable branch is the one taken and the exception is not reached.
            if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
                putParcelable("file", file as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
                putSerializable("file", file)
            } else {
                throw UnsupportedOperationException(
                    File::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putBoolean("isDownloadable", downloadable)
        }

    // hashCode and toString list title first, unlike the constructor
    override fun hashCode(): Int {
        // Mixes the same four properties that the generated equals compares, so equal actions hash
        // alike.
        var result = title?.hashCode() ?: 0
        result = result * 31 + pageCount
        result = result * 31 + file.hashCode()
        result = result * 31 + if (downloadable) 1 else 0
        return result
    }

    override fun toString(): String =
        "ActionHomeFragmentToPdfViewerFragment(title=$title, pageCount=$pageCount, file=$file, isDownloadable=$downloadable)"
}
