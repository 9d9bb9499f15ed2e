/*
 * Describes the navigation action to the PDF viewer. It carries the title, page count, file and
 * download flag as Bundle entries under fixed keys.
 */
package app.exams.observers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.File
import java.io.Serializable

data class NavigateToPdfViewerScreen(
    val title: String?,
    val pageCount: Int,
    val file: File,
    val isDownloadable: Boolean
) : NavDirections {
  override fun getActionId(): Int = com.allaro.education.R.id.navigate_to_pdf_viewer_screen

  override fun getArguments(): Bundle {
      val result = Bundle()
      // A null title is stored under the key as a null string.
      result.putString("title", this.title)
      result.putInt("pageCount", this.pageCount)
      // java.io.File implements Serializable and not Parcelable. The Serializable branch is
      // therefore the one taken, and the exception branch is never reached.
      if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
        result.putParcelable("file", this.file as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
        result.putSerializable("file", this.file as Serializable)
      } else {
        throw UnsupportedOperationException(File::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isDownloadable", this.isDownloadable)
      return result
    }
}
