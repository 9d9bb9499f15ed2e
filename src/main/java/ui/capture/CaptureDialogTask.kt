/*
 * Performs one capture dialog step, chosen by kind, working on the dialog's binding, params, timer
 * and captured file. In step 0 the camera is bound only after the provider future completes on the
 * main executor, but the countdown starts at once without waiting for that.
 */
package ui.capture

import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/**
 * The capture dialog's two steps: 0 = bind the front camera's preview (into the texture view) and
 * the image capture, then start the countdown; 1 = hand the captured file to the listener and
 * close the dialog.
 */
class CaptureDialogTask(private val dialog: CaptureImageDialog, private val kind: Int) : Runnable {
  /**
   * Any kind other than 0 takes the second branch.
   */
  override fun run() {
    if (kind == 0) {
      val executor = ContextCompat.getMainExecutor(dialog.context)
      val future = ProcessCameraProvider.getInstance(dialog.context)
      future.addListener({
        try {
          val preview = Preview.Builder().build()
          preview.setSurfaceProvider { request ->
            val texture = dialog.binding.previewTexture.surfaceTexture
            if (texture == null) {
              // The texture view has no surface texture yet, so the camera is told that no surface
              // will come for this request.
              request.willNotProvideSurface()
            } else {
              texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
              val surface = Surface(texture)
              // The surface is released only after the camera has stopped using it.
              request.provideSurface(surface, executor) { surface.release() }
            }
          }
          val imageCapture = ImageCapture.Builder().build()
          dialog.imageCapture = imageCapture
          val provider = future.get()
          provider.unbindAll()
          provider.bindToLifecycle(dialog.params.viewModelStoreOwner as LifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }, executor)
      dialog.countDownTimer?.cancel()
      // Seconds become milliseconds, e.g. 5 gives 5000. The previous timer is cancelled first so
      // that only one counts down.
      dialog.countDownTimer = CaptureCountdownTimer(dialog, dialog.params.timerSeconds * 1000L).start()
    } else {
      dialog.capturedFile?.let { dialog.params.captureListener?.invoke(it) }
      dialog.dismiss()
    }
  }
}
