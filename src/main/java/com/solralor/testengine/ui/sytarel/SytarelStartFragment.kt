/*
 * Runs the camera and microphone permission step before a session. Permissions are requested when
 * the view is created, and the outcome is written to the host activity's TestEngineViewModel.
 * bindCamera then starts a capture timer and hands CameraX setup to ProcessCameraTask. Timer state
 * lives in the view model; onDestroyView marks a running timer so that onResume can restart it and
 * rebind the camera. takePhoto writes a JPEG into the cache directory and reports to
 * SytarelPhotoCallback.
 */
package com.solralor.testengine.ui.sytarel

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import coroutines.CoroutineLauncher
import app.base2.BaseFragment
import app.binding.CameraPermissionBinding as SytarelStartBinding
import app.camera.ProcessCameraTask
import com.allaro.education.R
import com.solralor.testengine.ui.TestEngineActivity
import sytarel.SytarelClickListener
import sytarel.SytarelObserverLoop
import sytarel.SytarelPhotoCallback
import sytarel.SytarelStartViewModel
import sytarel.StartObserverCoroutine
import sytarel.TimerUiObserver
import testengine.ui.viewmodel.TestEngineViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class SytarelStartFragment :
    BaseFragment<SytarelStartViewModel, SytarelStartBinding>() {

    /**
     * Holds a captured_images directory under the cache directory, created in setupViews; mkdirs
     * simply returns false when it already exists.
     */
    lateinit var photoFile: File

    override val screenName: String = "sytarelStartScreen"

    override val pageName = "sytarelInstructionScreen"
    override val featureName: String = "dynamic"
    override val logTag: String = "sytarelStartScreen"

    /**
     * Null until setupViews, then replaced by each bindCamera call; takePhoto captures nothing
     * while it is null.
     */
    var imageCapture: ImageCapture? = null

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(this, true, StartObserverCoroutine(this))
        CoroutineLauncher.launch(this, true) { SytarelObserverLoop(this@SytarelStartFragment).observe() }
        CoroutineLauncher.launch(
            this,
            true
        ) { TimerUiObserver(this@SytarelStartFragment).observe() }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // Submit and the grant button start disabled; the grant button is enabled again only in
        // the permission-result branches where the camera is not granted.
        viewModel.submitEnabledFlow.value = false
        binding.grantPermissionButton.isEnabled = false
        binding.toolbar.setOnClickListener(SytarelClickListener(this, 0))
        imageCapture =
            ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .build()
        photoFile =
            File(requireContext().cacheDir, "captured_images").apply { mkdirs() }

        binding.microphoneStatusIcon.setOnClickListener(SytarelClickListener(this, 2))

        binding.cameraStatusIcon.setOnClickListener(SytarelClickListener(this, 1))
    }

    /**
     * With startTimer true the grant button is disabled and the timer starts from initialSeconds.
     * Either way, a new ImageCapture with flash forced on replaces the old one before the camera
     * provider is requested.
     */
    fun bindCamera(startTimer: Boolean) {
        if (startTimer) {
            binding.grantPermissionButton.isEnabled = false
            viewModel.startCaptureTimer(viewModel.initialSeconds)
        }
        imageCapture =
            ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_ON)
                .build()

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        val mainLooperExecutor = ContextCompat.getMainExecutor(requireContext())
        // ProcessCameraTask runs once the provider future completes, on the main executor, so the
        // camera setup happens on the UI thread.
        cameraProviderFuture.addListener(
            ProcessCameraTask(
                cameraProviderFuture,
                29,
                this
            ),
            mainLooperExecutor
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer job and setting captureRunningFlow to true lets onResume restart
        // the timer from timerSeconds.
        if (viewModel.captureTimerJob != null) {
            viewModel.captureTimerJob?.cancel()
            viewModel.captureRunningFlow.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Once submit is enabled the step is finished and nothing restarts. Otherwise a paused
        // timer resumes from timerSeconds, and a visible timer rebinds the camera, starting a
        // fresh timer only when timerSeconds is 0; with 12 seconds left the camera rebinds and the
        // count continues from 12.
        if (viewModel.submitEnabledFlow.value == true) {
            return
        }
        if (viewModel.captureRunningFlow.value == true) {
            viewModel.startCaptureTimer(viewModel.timerSeconds)
        }
        if (viewModel.timerVisibleFlow.value == true) {
            bindCamera(viewModel.timerSeconds == 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both permissions go in one request with code 100, so in the handler below grantResults
        // index 0 is the camera and index 1 the microphone.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ), 100
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val testEngineActivity = this.requireActivity()
        when (requestCode) {
            100 -> {
                // The four branches set currentSession from the microphone result and
                // sessionStarted from the camera result. Both granted or camera only binds the
                // camera; microphone only or neither re-enables the grant button so the user can
                // ask again.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    val testEngineViewModel =
                        (testEngineActivity as TestEngineActivity).viewModel as TestEngineViewModel
                    testEngineViewModel.currentSession.value = true
                    testEngineViewModel.sessionStarted.value = true
                    bindCamera(true)
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val testEngineViewModel =
                        (testEngineActivity as TestEngineActivity).viewModel as TestEngineViewModel
                    testEngineViewModel.currentSession.value = false
                    testEngineViewModel.sessionStarted.value = true
                    bindCamera(true)
                } else if (grantResults.isNotEmpty() && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val testEngineViewModel =
                        (testEngineActivity as TestEngineActivity).viewModel as TestEngineViewModel
                    testEngineViewModel.currentSession.value = true
                    testEngineViewModel.sessionStarted.value = false
                    binding.grantPermissionButton.isEnabled = true
                } else {
                    val testEngineViewModel =
                        (testEngineActivity as TestEngineActivity).viewModel as TestEngineViewModel
                    testEngineViewModel.currentSession.value = false
                    testEngineViewModel.sessionStarted.value = false
                    binding.grantPermissionButton.isEnabled = true
                }
            }

            // Codes 101 and 102 check only the first result: 101 shows the timer and binds the
            // camera, while 102 only enables the timer.
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.timerVisibleFlow.value = true
                    bindCamera(true)
                }
            }

            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.timerEnabledFlow.value = true
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_sytarel_start

    companion object {
        /**
         * The file name has one-second resolution, so two calls in the same second target the same
         * file, and Locale.US keeps its digits ASCII. Because of the safe call on imageCapture,
         * nothing is captured and requireContext is not evaluated while the capture use case is
         * null. Otherwise SytarelPhotoCallback gets the result on the main thread, together with
         * the file.
         */
        fun takePhoto(fragment: SytarelStartFragment) {
            // Generate a unique file name for the photo
            val name =
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                    .format(System.currentTimeMillis()) + ".jpg"
            // Create a file within the cache directory
            val file = File(fragment.context?.cacheDir, name)
            // Create metadata for the photo
            val metadata = ImageCapture.Metadata().apply {
                // Mirror the image horizontally
                isReversedHorizontal = true
            }
            // Create output options object, setting the file and metadata
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file)
                .setMetadata(metadata)
                .build()

            // Take the photo only once the capture use case is set up
            fragment.imageCapture?.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(fragment.requireContext()),
                SytarelPhotoCallback(fragment, file)
            )
        }
    }
}
