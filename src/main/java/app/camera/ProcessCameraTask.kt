package app.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.solralor.testengine.ui.sytarel.SytarelStartFragment
import kotlin.math.abs

/**
 * Binds the front camera's preview (on the start screen's TextureView) and the photo capture use
 * case to the start screen, once the camera provider future has completed. kind is the task's
 * number among the app's camera tasks (29: this one).
 */
class ProcessCameraTask(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val kind: Int,
    private val fragment: SytarelStartFragment
) : Runnable {

    override fun run() {
        // Blocks until the camera provider future has completed.
        val cameraProvider = future.get()
        val textureView = fragment.binding.cameraPreview
        val previewStreamRatio = textureView.width.toFloat() / textureView.height.toFloat()
        val manager = fragment.requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // first, not firstOrNull, so a device with no front-facing camera throws here.
        val bestSize = manager.cameraIdList.first {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        }.let { cameraId ->
            // The output size whose aspect ratio is closest to the view's; a tie keeps the earlier size.
            val map = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            map!!.getOutputSizes(SurfaceTexture::class.java).minByOrNull { abs(it.width.toFloat() / it.height.toFloat() - previewStreamRatio) }
        }
        try {
            val surfaceTexture = textureView.surfaceTexture!!
            val builder = Preview.Builder()
            if (bestSize != null) {
                // If either side reaches 2048, the buffer becomes a square 1536×1536.
                val large = bestSize.width >= 2048 || bestSize.height >= 2048
                val width = if (large) 1536 else bestSize.width
                val height = if (large) 1536 else bestSize.height
                surfaceTexture.setDefaultBufferSize(width, height)
                @Suppress("DEPRECATION")
                builder.setTargetResolution(Size(width, height))
            }
            val preview = builder.build()
            val surface = Surface(surfaceTexture)
            preview.setSurfaceProvider { request ->
                request.provideSurface(surface, ContextCompat.getMainExecutor(fragment.requireContext())) { }
            }
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(fragment, CameraSelector.DEFAULT_FRONT_CAMERA, preview, fragment.imageCapture)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
