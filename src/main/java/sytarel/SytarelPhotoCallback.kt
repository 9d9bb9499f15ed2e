/*
 * Receives CameraX image save results for the start screen. On the first successful save, while
 * submit is still disabled, it shows the photo in the preview. If the host is the test engine
 * activity, it also sends the photo off on the IO dispatcher, then enables submit. Later saves
 * only update the stored file and hide the timer, and save errors are only logged.
 */
package sytarel

import android.net.Uri

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

import app.binding.CameraPermissionBinding

import com.solralor.testengine.ui.TestEngineActivity
import com.solralor.testengine.ui.sytarel.SytarelStartFragment

import coroutines.CoroutineLauncher

import extensions.setVisible

import java.io.File

import kotlinx.coroutines.Dispatchers

import testengine.ui.viewmodel.SnapCaptureEventSender

internal class SytarelPhotoCallback(
    private val fragment: SytarelStartFragment,
    private val file: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.photoFile = file
        (fragment.dataBinding as CameraPermissionBinding).timerBackground.setVisible(false)
        // Acts only while submit is disabled; setting it true at the end makes this branch run
        // once.
        if (!(fragment.viewModel as SytarelStartViewModel).submitEnabledFlow.value) {
            val uri = Uri.fromFile(fragment.photoFile)

            (fragment.dataBinding as CameraPermissionBinding).cameraWarningText.setImageURI(uri)
            if (fragment.activity is TestEngineActivity) {
                val activity = fragment.activity as TestEngineActivity
                val testEngineViewModel = activity.viewModel
                // A status of exactly "not_started" gives "start"; any other value gives "resume".
                val startOrResume = if ((fragment.viewModel as SytarelStartViewModel)
                        .utils.testConfig.status == "not_started"
                ) "start" else "resume"
                fragment.photoFile?.let { file ->
                    CoroutineLauncher.launch(
                        testEngineViewModel,
                        context = Dispatchers.IO
                    ) {
                        SnapCaptureEventSender(
                            testEngineViewModel,
                            file,
                            startOrResume
                        )
                            .invoke()
                    }
                }
            }
            (fragment.viewModel as SytarelStartViewModel).submitEnabledFlow.value = true

        }
    }

    /**
     * Nothing is retried here, so submit stays disabled until a later save succeeds.
     */
    override fun onError(exception: ImageCaptureException) {
        exception.printStackTrace()

    }
}
