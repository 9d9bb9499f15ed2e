/*
 * Holds the arguments for moving to the PDF viewer screen: a page count, a file, an optional
 * title, a downloadable flag fixed to true and the navigation action id. c packs them into a
 * Bundle under the keys title, pageCount, file and isDownloadable, and a returns the action id.
 * equals, hashCode and toString use all four values, so two instances with the same title, page
 * count, file and flag are equal.
 */
package app.orderhistory

import android.os.Bundle
import android.os.Parcelable
import com.allaro.education.R
import f2.z_2
import java.io.File
import java.io.Serializable

class NavigateToPdfViewerScreen(
    val pageCount: Int,
    val file: File,
    val title: String?
) : z_2 {
    val isDownloadable: Boolean = true
    val actionId: Int = R.id.navigate_to_pdf_viewer_screen

    override fun a(): Int = actionId

    override fun c(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putInt("pageCount", pageCount)
        // The file argument goes in as Parcelable when possible, else as Serializable
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("file", file as Parcelable)
        } else {
            // java.io.File implements Serializable but not Parcelable, so the file is stored with
            // putSerializable and this throw is not reached.
            if (!Serializable::class.java.isAssignableFrom(File::class.java)) {
                throw UnsupportedOperationException(
                    File::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("file", file as Serializable)
        }
        result.putBoolean("isDownloadable", isDownloadable)
        return result
    }

    override fun hashCode(): Int {
        // A null title contributes 0; for example, a null title with pageCount 3 gives 0 * 31 + 3
        // = 3 before the file hash is folded in.
        var result = title?.hashCode() ?: 0
        result = result * 31 + pageCount
        result = result * 31 + file.hashCode()
        result = result * 31 + (if (isDownloadable) 1 else 0)
        return result
    }

    override fun toString(): String =
        "NavigateToPdfViewerScreen(title=$title, pageCount=$pageCount, file=$file, isDownloadable=$isDownloadable)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigateToPdfViewerScreen) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (pageCount != other.pageCount) {
            return false
        }
        if (file != other.file) {
            return false
        }
        return isDownloadable == other.isDownloadable
    }
}
