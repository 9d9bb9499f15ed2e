package testengine

import android.Manifest
import android.net.Uri
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.solralor.testengine.ui.syllabus.SyllabusFragment
import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment
import com.solralor.testengine.ui.sytarel.SytarelStartFragment
import com.solralor.testengine.ui.testengine.TestEngineFragment
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.media.MediaRecorder
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sytarel.SytarelPhotoCallback
import ui.capture.CaptureImageSavedCallback

/**
 * A proctored paper (Science Talent Search, phase 1, bought for the test) from its consent
 * to the events of the test. CameraX has no camera here, so the test stands in for its capture at the
 * app's own photo callback, with a real JPEG file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProctoringTest.LoudMicrophone::class])
class ProctoringTest {
    /** Robolectric's microphone, hearing a loud room (peak amplitude 32767, about 90 dB). */
    @Implements(MediaRecorder::class)
    class LoudMicrophone : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = 32767
    }

    /** A microphone another app holds: start() fails, and like the real recorder, resume() before a start throws. */
    @Implements(MediaRecorder::class)
    class BusyMicrophone : ShadowMediaRecorder() {
        @Implementation
        override fun start(): Unit = throw IllegalStateException("microphone busy")

        @Implementation
        protected fun resume() {
            if (state != STATE_RECORDING) throw IllegalStateException("resume called in an invalid state")
        }
    }

    private val run = TestEngineRun()

    @After
    fun stop() = run.stop()

    private fun proctored(): Engine {
        run.buy("ScTal10B3c", "500", "PhA1xStl01")
        return Engine(run, run.paper("ScTal10B3c"))
    }

    private fun startScreen(engine: Engine): SytarelStartFragment {
        (engine.on<SyllabusFragment>().dataBinding as app.binding.SyllabusBindingImpl).submitButton.performClick()
        val page = engine.on<SytarelInstructionFragment>()
        page.dataBinding.acceptCheckBox.isChecked = true
        page.dataBinding.submitButton.performClick()
        return engine.on()
    }

    /** The student allows camera and microphone in the system dialog (which pauses and resumes the screen). */
    private fun allow(engine: Engine, start: SytarelStartFragment) {
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            shadowOf(engine.activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(run.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // CameraX, without a camera implementation here, refuses the preview: that failure surfaces here.
        runCatching { start.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), intArrayOf(0, 0)) }
        engine.controller.pause().resume()
    }

    /** The countdown ends and CameraX's capture (stood in for) saves the first photo. */
    private fun firstPhoto(start: SytarelStartFragment) {
        waitFor(12_000) { start.viewModel.timerSecondsFlow.value == 0 }
        val photo = jpeg("first.jpg")
        SytarelPhotoCallback(start, photo).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
    }

    /** A real JPEG, as the front camera would save it. */
    private fun jpeg(name: String) = File(run.application.cacheDir, name).also {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }

    /** Clicks the first button of a dialog (its "Okay"). */
    private fun dialogButtonOf(dialog: android.app.Dialog) =
        dialog.window!!.decorView.all<android.widget.Button>().first { it.visibility == android.view.View.VISIBLE }.performClick()

    /** Consent, the first photo and Start: the proctored test is running. */
    private fun beginTest(engine: Engine) {
        val start = startScreen(engine)
        allow(engine, start)
        firstPhoto(start)
        start.dataBinding.grantPermissionButton.performClick()
        waitFor { engine.activity.viewModel.shouldShowDialog.value }
    }

    private fun logged(prefix: String) = run.server.log().filter { it.startsWith(prefix) }

    @Test
    fun theProctoringInstructionsLeadToTheStartScreen() {
        val engine = proctored()
        val start = startScreen(engine)

        assertTrue(start.viewModel.utils.testConfig.paper.isSytarelEnabled)
        assertEquals(false, start.viewModel.submitEnabledFlow.value)
    }

    @Test
    fun consentAndTheFirstPhotoAreSentAndStartOpensTheTest() {
        val engine = proctored()
        val start = startScreen(engine)
        allow(engine, start)
        assertTrue(engine.activity.viewModel.cameraGranted.value && engine.activity.viewModel.audioGranted.value)

        firstPhoto(start)
        waitFor(10_000) { logged("proctor event snap from CN100001 on Tq4Zn8VsA2").isNotEmpty() }
        assertEquals(1, logged("upload proctor/CN100001/Tq4Zn8VsA2/").size)
        assertTrue(start.viewModel.submitEnabledFlow.value)

        start.dataBinding.grantPermissionButton.performClick()
        val test = engine.on<TestEngineFragment>()
        waitFor { test.viewModel.utils.currentQuestion.value != null && engine.activity.viewModel.shouldShowDialog.value }
    }

    @Test
    fun duringTheTestNoiseASnapAtTheIntervalAndLeavingTheAppReachTheServer() {
        val engine = proctored()
        val start = startScreen(engine)
        allow(engine, start)
        firstPhoto(start)
        start.dataBinding.grantPermissionButton.performClick()
        waitFor { engine.activity.viewModel.shouldShowDialog.value }

        // The noise window (5 readings, one every 10 s) averages over the config's 70 dB limit.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        waitFor(10_000) { logged("proctor event audio_overflow from CN100001 on Tq4Zn8VsA2").isNotEmpty() }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.all<TextView>().any { it.text.toString().startsWith("Unusual Noise") })
        dialogButtonOf(ShadowDialog.getLatestDialog())

        // The config's snap interval (300 s) passes: the capture dialog opens (its CameraX preview fails here)
        // and the test stands in for the capture at the dialog's own callback.
        runCatching { ShadowLooper.idleMainLooper(241, TimeUnit.SECONDS) }
        val dialog = engine.activity.cameraDialog!!
        assertTrue(dialog.isShowing)
        val photo = jpeg("during.jpg")
        CaptureImageSavedCallback(dialog, photo).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitFor(10_000) { logged("proctor event snap from CN100001 on Tq4Zn8VsA2").size == 2 }
        assertEquals(2, logged("upload proctor/CN100001/Tq4Zn8VsA2/").size)

        engine.controller.userLeaving().pause().stop()
        engine.controller.restart().start().resume()

        waitFor(10_000) { logged("proctor event tab_leave from CN100001 on Tq4Zn8VsA2").isNotEmpty() }
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(warning.isShowing)
        assertTrue(warning.window!!.decorView.all<TextView>().any { it.text.toString() == "Unauthorized Activity\nDetected!" })
    }

    @Test
    fun aFailedCaptureDuringTheTestClosesTheCameraDialog() {
        val engine = proctored()
        beginTest(engine)

        // The snap interval passes and the capture dialog opens; the camera fails to take the photo.
        runCatching { ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS) }
        val dialog = engine.activity.cameraDialog!!
        assertTrue(dialog.isShowing)
        CaptureImageSavedCallback(dialog, jpeg("failed.jpg"))
            .onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "camera busy", null))
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
        assertFalse(engine.activity.viewModel.captureImagePending.value)
    }

    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun theTestSurvivesLeavingAndReturningWithABusyMicrophone() {
        val engine = proctored()
        beginTest(engine)
        // The first noise reading tries the microphone; it is busy, so the recorder is left unstarted.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

        engine.controller.pause().resume()

        assertTrue(engine.activity.viewModel.shouldShowDialog.value)
    }
}
