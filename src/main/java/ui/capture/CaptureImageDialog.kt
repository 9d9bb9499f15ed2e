/*
 * Shows a camera dialog that counts down and captures a photo. The window is three quarters of the
 * screen width. On start, if camera permission is granted, it posts CaptureDialogTask with 0 to
 * the preview view. CaptureCountdownTimer and CaptureImageSavedCallback write their results back
 * into this dialog's public fields. When the window loses focus, the timer is cancelled and marked
 * paused. When focus returns, a fresh timer starts from the stored remaining time.
 */
package ui.capture

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.CaptureBinding
import com.allaro.education.R
import com.solralor.testengine.ui.TestEngineActivity
import java.io.File

class CaptureImageDialog(val params: Builder) : Dialog(params.context) {
  val binding: CaptureBinding = DataBindingUtil.inflate<CaptureBinding>(LayoutInflater.from(context), R.layout.dialog_capture_image, null, false)
  var imageCapture: ImageCapture? = null
  var capturedFile: File? = null
  var countDownTimer: CountDownTimer? = null
  /**
   * Becomes true only if a timer existed when focus was lost.
   */
  var isPaused = false
  /**
   * Holds the remaining time from the latest unpaused tick; it starts at UNSET, which is 0.
   */
  var millisRemaining = UNSET.toLong()

  override fun onCreate(savedInstanceState: Bundle?) {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // requestWindowFeature has to run before setContentView, so the order of these calls matters.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCancelable(params.cancelable)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // If params.lifecycle is null, no observer is added and the dialog stays open after the owner
    // is destroyed.
    dismissStandardDialogOnLifeCycleDestroy()
  }

  // Dismisses the dialog once the given lifecycle is destroyed.
  private fun dismissStandardDialogOnLifeCycleDestroy() {
    params.lifecycle?.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          dismiss()
        }
      }
    })
  }

  override fun onStart() {
    super.onStart()
    window!!.apply {
      val displaySize = Point()
      windowManager.defaultDisplay.getSize(displaySize)
      // Width is 75% of the display; for example, a 1080-pixel display gives 810 pixels.
      setLayout((displaySize.x * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
      setGravity(Gravity.CENTER)
    }
    // Without camera permission nothing is posted, so no preview or countdown starts.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      binding.previewTexture.post(CaptureDialogTask(this, 0))
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (hasFocus) {
      if (isPaused) {
        // Integer division drops the partial second; for example, 3700 ms resumes as a 3000 ms
        // timer.
        val remainingSeconds = millisRemaining / 1000
        isPaused = false
        // The old timer is cancelled before it is replaced, so only one timer can reach onFinish.
        countDownTimer?.cancel()
        countDownTimer = CaptureCountdownTimer(this, remainingSeconds * 1000).start()
      }
    } else {
      // If no timer exists yet, losing focus changes nothing and isPaused stays false.
      countDownTimer?.let {
        it.cancel()
        isPaused = true
      }
    }
  }

  /**
   * Holds the settings read when the dialog is created. The countdown defaults to 5 seconds, and
   * the dialog is cancelable by default.
   */
  class Builder(activity: TestEngineActivity, owner: TestEngineActivity) {
    val context: Context = activity
    val viewModelStoreOwner: ViewModelStoreOwner = owner
    var cancelable = true
    var lifecycle: Lifecycle? = null
    var captureListener: ((file: File) -> Unit)? = null
    var timerSeconds = 5
  }

  companion object {
    const val UNSET = 0
  }
}
