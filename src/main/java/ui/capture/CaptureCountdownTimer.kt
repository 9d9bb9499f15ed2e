/*
 * Drives the capture countdown for CaptureImageDialog. Each one-second tick stores the remaining
 * time on the dialog and shows it. When the countdown ends, a photo is saved to a timestamped JPEG
 * in the cache directory, and the result goes to CaptureImageSavedCallback.
 */
package ui.capture

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CaptureCountdownTimer(private val dialog: CaptureImageDialog, millisInFuture: Long)
  : CountDownTimer(millisInFuture, 1000) {
  @SuppressLint("SetTextI18n")
  override fun onTick(millisUntilFinished: Long) {
    // While paused, ticks leave millisRemaining at its last value, so the dialog can resume from
    // there.
    if (!dialog.isPaused) {
      dialog.millisRemaining = millisUntilFinished
      // The + 1 rounds up the seconds shown: for example, 4300 ms gives 4 + 1 = 5, so the display
      // never reads 0 during the countdown.
      val secondsRemaining = (millisUntilFinished / 1000).toInt() + 1
      dialog.binding.timerText.text = secondsRemaining.toString()
    }
  }

  override fun onFinish() {
    val file = File(dialog.context.cacheDir, "${SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
      .format(System.currentTimeMillis())}.jpg")
    val outputOptions = ImageCapture.OutputFileOptions.Builder(file).apply {
      // The saved image is flagged as mirrored horizontally.
      setMetadata(ImageCapture.Metadata().apply { isReversedHorizontal = true })
    }.build()

    // If imageCapture has not been set, no picture is taken and the callback never runs.
    dialog.imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(dialog.context),
      CaptureImageSavedCallback(dialog, file))
  }
}
