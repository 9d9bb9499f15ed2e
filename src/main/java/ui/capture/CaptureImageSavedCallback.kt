/*
 * Handles the result of the countdown's photo. On success it stores the file on the dialog and
 * replaces the live preview with the saved image. It also hides the capture button, shows the
 * alert text, and posts CaptureDialogTask with 1 one second later. On failure it logs the error
 * and dismisses.
 */
package ui.capture

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

class CaptureImageSavedCallback(private val dialog: CaptureImageDialog, private val file: File)
  : ImageCapture.OnImageSavedCallback {
  override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
    // capturedFile is set only after the image has been written.
    dialog.capturedFile = file
    val savedUri = Uri.fromFile(file)
    dialog.binding.previewImage.setImageURI(savedUri)
    dialog.binding.previewImage.visibility = View.VISIBLE
    dialog.binding.previewTexture.visibility = View.GONE
    dialog.binding.captureButton.visibility = View.GONE
    dialog.binding.alertText.visibility = View.VISIBLE
    // The task runs on the main looper, 1000 ms after the save completes.
    Handler(Looper.getMainLooper()).postDelayed(
      CaptureDialogTask(dialog, 1),
      1000
    )
  }

  // A failed capture closes the dialog so the test is not blocked; the next snap interval opens it again.
  override fun onError(exception: ImageCaptureException) {
    exception.printStackTrace()
    dialog.dismiss()
  }
}
