/*
 * Runs one of many small deferred actions through a single Runnable: the constructor stores a
 * receiver, an integer selector and one argument, and run() casts both to the types the chosen
 * branch expects before calling into it. Most branches pass the argument to one method on camera,
 * capture, strict-mode, job-scheduling or injection objects, and a few add locking, logging or
 * error wrapping around that call. Branch 15 does not return its capture result; it posts the
 * result to the main executor through ResultDelivery. The fallback branch picks an output size
 * from the preview view's aspect ratio and binds a camera provider to the fragment's lifecycle.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.DeferrableSurface
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.l_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.solralor.testengine.ui.sytarel.SytarelStartFragment
import core.component.registry.CallbackDispatcher
import core.component.registry.DeferredComponent
import java.util.ArrayList
import kotlin.math.abs

/**
 * Runnable that performs one of several small tasks, chosen by [kind],
 * on [target] with [payload] as its argument.
 */
class TestConfig(val target: Any?, val kind: Int, val payload: Any?) : Runnable {
    /**
     * Every cast throws ClassCastException when target or payload does not match what the selected
     * branch expects. Any kind without its own branch, including 20, negative values and anything
     * above 28, falls through to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Branches 0 and 1 differ only in the listener method they call: onEvent for an
                // event payload and onUpdate for an update payload.
                val self = target as cameraimpl.EventListener
                val ev = payload as cameraimpl.Event
                self.onEvent(ev)
            }
            1 -> {
                val self = target as cameraimpl.EventListener
                val u = payload as cameraimpl.Update
                self.onUpdate(u)
            }
            2 -> {
                val self = target as UseCaseManager
                val id = payload as String
                // The log line is written while the id is still in useCases. updateSession is
                // called after the removal, so it runs against the map without that id.
                self.log("Use case $id INACTIVE", null)
                self.useCases.remove(id)
                self.updateSession()
            }
            3 -> {
                val self = target as UseCaseManager
                val reqs = payload as List<camera.UseCase>
                // The finally block releases self.lock whether or not applyUseCases throws. An
                // exception still leaves run after the release.
                try {
                    self.applyUseCases(reqs)
                } finally {
                    self.lock.release()
                }
            }
            4 -> {
                val self = target as cameraservice.AvailabilityRelay.CameraListener
                val id = payload as String
                self.callback.onCameraAvailable(id)
            }
            5 -> {
                val self = target as processing.Processor
                val result = payload as futures.FutureAdapter.Completer<Void>
                // The completer is passed to process unchanged, and this branch never completes it
                // itself.
                self.process(result)
            }
            6 -> {
                val self = target as camera.Releasable
                val other = payload as camera.Releasable?
                val res = camera.Modes.DEFAULT
                // self is always released first. The payload may be null, and in that case only
                // self is released.
                self.release()
                if (other != null) {
                    other.release()
                }
            }
            7 -> {
                val self = target as camera.StillCapture.Saver
                val image = payload as camera.ImageData
                self.callback.deliver(image)
            }
            8 -> {
                // This branch ignores payload. The receiver's holder is cast to the callback type,
                // and its action is given a newly constructed Output.
                val holder_ptr = (target as camera.Pipeline).holder
                val holder = holder_ptr as camera.StillCapture.Callback
                val capture = camera.StillCapture.Output()
                val act = holder.action
                act.onCaptured(capture)
            }
            9 -> {
                val self = target as camera.Wrapper
                val listener = payload as cameraimpl.Notifier.Listener
                // The roles are reversed here: the listener taken from payload is called, and
                // target is passed to it as the argument.
                listener.onAttach(self)
            }
            10 -> {
                val self = target as camera.Config.Stage
                val frame = payload as camera.Frame
                val uri = camera.Config.DEFAULTS
                self.bind(frame)
            }
            11 -> {
                val self = target as camera.Session
                val c = payload as futures.FutureAdapter.Completer<Void>?
                synchronized(self.lock) {
                    if (!self.future.isDone) {
                        self.future.cancel(true)
                    }
                    self.closer.close()
                }
                // The completer is optional. When present, it is completed with null after the
                // lock has been released.
                if (c != null) {
                    c.complete(null)
                }
            }
            12 -> {
                val error_ptr = payload as Exception
                val msg = error_ptr.message
                val cause = error_ptr.cause
                val self_ptr = target as CallbackDispatcher
                // The saver is not taken from target directly. It is read from the target field of
                // the CallbackDispatcher that target holds.
                val self = self_ptr.target as camera.StillCapture.Saver
                val h = camera.StillCapture.DEFAULTS
                // The failure is logged under the ImageCapture tag first. It is then reported to
                // the saver with code 2, the exception's message and its cause.
                camera.CameraLog.error("ImageCapture", "Processing image failed! $msg")
                self.onError(2, msg, cause)
            }
            13 -> {
                val self = target as preview.Observer
                val info = payload as camera.Frame.Info
                self.onFrame(info)
            }
            14 -> {
                val self = target as util.Consumer<camera.SurfaceResult>
                val surface = payload as Surface
                // The consumer receives the surface wrapped in a SurfaceResult with code 3.
                self.accept(camera.SurfaceResult(3, surface))
            }
            15 -> {
                val self = target as capture.Pipeline
                val request = payload as capture.Pipeline.Request
                // The completer is fetched before processing starts, so each outcome below can be
                // sent through it.
                val completer = request.completer()
                try {
                    // On success, ResultDelivery gets kind 15 and the image. An
                    // ImageCaptureException is passed on unchanged with kind 16. Any other
                    // RuntimeException is wrapped in an ImageCaptureException with code 0 and the
                    // message "Processing failed." before being sent with kind 16. All three
                    // deliveries go to the main executor.
                    val image = self.process(request)
                    executors.ExecutorProvider.mainExecutor().execute(ResultDelivery(completer, 15, image))
                } catch (e: ImageCaptureException) {
                    executors.ExecutorProvider.mainExecutor().execute(ResultDelivery(completer, 16, e))
                } catch (e: RuntimeException) {
                    var res = ImageCaptureException(0, "Processing failed.", e)
                    executors.ExecutorProvider.mainExecutor().execute(ResultDelivery(completer, 16, res))
                }
            }
            16 -> {
                val self = target as capture.Completer
                throw NullPointerException()
            }
            17 -> {
                val self = target as capture.Callbacks
                val error = payload as ImageCaptureException
                val existing = self.imageCallback()
                val has_other = self.secondaryCallback()
                // Exactly one of the two callbacks must be non-null. If only the image callback is
                // set, it gets onError and the branch returns. If only the secondary callback is
                // set, it gets onError at the end. If both or neither are set,
                // IllegalStateException is thrown.
                var present = false
                if (has_other != null) {
                    present = true
                }
                if (existing != null && !present) {
                    existing.onError(error)
                    return
                }
                if (!present || existing != null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                has_other!!.onError(error)
            }
            18 -> {
                val self = target as capture.Callbacks
                val image = payload as camera.ImageData
                val callback = self.imageCallback()
                // This path requires imageCallback() to return a non-null callback, because the !!
                // throws NullPointerException otherwise.
                callback!!.onImage(image)
            }
            19 -> {
                val self = target as DeferrableSurface
                val stack_trace = payload as String
                var res = DeferrableSurface.i
                try {
                    // If the get() call returns normally, the termination message is passed on
                    // together with the result of decrementAndGet() on DeferrableSurface.l. If it
                    // throws, the payload string is logged as the stack trace and the exception is
                    // rethrown wrapped in IllegalArgumentException.
                    self.e.get()
                    self.f("Surface terminated", DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get())
                } catch (e: Exception) {
                    camera.CameraLog.error("DeferrableSurface", "Unexpected surface termination for $self\nStack Trace:\n$stack_trace")
                    // The two fields shown in the message are read while holding self.a. The throw
                    // happens inside that block, and leaving the block releases the monitor.
                    synchronized(self.a) {
                        val state = self.c
                        val use_count = self.b
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                self,
                                state,
                                use_count
                            ),
                            e
                        )
                    }
                }
            }
            21 -> {
                androidx.appcompat.widget.a1_2.d(target)
                throw NullPointerException()
            }
            22 -> {
                val who = target as String
                val violation = payload as Violation
                val Policy_Death = strictmode.StrictModePolicy.DEATH
                // The violation is logged together with the caller's name and then thrown itself,
                // so run always ends with that exception in this branch.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $who", violation)
                throw violation
            }
            23 -> {
                val self = target as l_2
                val runnable = payload as Runnable
                // When offer on self.d returns false, IllegalStateException is thrown and self.a()
                // is not reached.
                val ok = self.d.offer(runnable)
                if (!ok) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                self.a()
            }
            24 -> {
                val self = target as state.Holder
                ArrayList<Any>(0)
                throw NullPointerException()
            }
            25 -> {
                val self = target as JobInfoSchedulerService
                val params = payload as JobParameters
                val TAG = JobInfoSchedulerService.a
                // Passing false to jobFinished marks the job as done without asking the scheduler
                // to reschedule it.
                self.jobFinished(params, false)
            }
            26 -> {
                val self = target as DeferredComponent
                val value = payload as inject.Value
                // A second provide finds value already set and throws before pending is touched.
                if (self.value !== DeferredComponent.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var handler: inject.Deferred.Handler? = null
                // The pending handler is read and cleared, and the value is stored, in one
                // synchronized block. The handler is called after the lock is released, and the !!
                // requires that a pending handler had been set.
                synchronized(self) {
                    handler = self.pending
                    self.pending = null
                    self.value = value
                }
                handler!!.handle(value)
            }
            27 -> {
                val self = target as gauges.Registry
                val index = payload as timing.Request
                val g = gauges.Registry.LOG
                // Branches 27 and 28 take the same steps on two different types: read the request,
                // and add the result to items only when it is non-null.
                val node = self.read(index)
                if (node != null) {
                    self.items.add(node)
                }
            }
            28 -> {
                val set = target as gauges.Index
                val index = payload as timing.Request
                val f = gauges.Index.LOG
                val node = set.read(index)
                if (node != null) {
                    set.items.add(node)
                }
            }
            else -> {
                // Binds the front camera preview, sized to match the texture view's aspect ratio.
                val future = target as concurrent.ListenableFuture<*>
                val self = payload as SytarelStartFragment
                val DEFAULT_INDEX = SytarelStartFragment.DEFAULT_INDEX
                // target must be a future whose result is a ProcessCameraProvider, and get() waits
                // for that result on the thread running this Runnable.
                val cp = future.get() as androidx.camera.lifecycle.ProcessCameraProvider
                // The target ratio is the view's width divided by its height. For example, a 1080
                // by 1920 view gives 0.5625.
                val previewStreamRatio =
                    self.binding().cameraStatusIcon.width.toFloat() / self.binding().cameraStatusIcon.height.toFloat()
                val manager = self.n()?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val pref = self.c0().getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // The pref manager chooses the camera id, and the manager instance reads that
                // camera's stream sizes. If no front-facing camera is listed, first throws
                // NoSuchElementException, and that throw happens before the try block.
                val best_size = pref.cameraIdList.first {
                    val camera_chars = pref.getCameraCharacteristics(it)
                    camera_chars.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                }?.let { cameraId ->
                    var size: Size? = null
                    var minDiff = Float.MAX_VALUE
                    val characteristics = manager.getCameraCharacteristics(cameraId)
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val sizes = map!!.getOutputSizes(SurfaceTexture::class.java)

                    // Because the comparison is strict, the earliest size with the smallest
                    // difference wins. For example, with a target of 1.333, 1920x1080 (difference
                    // 0.444) loses to 1440x1080 (difference 0), and a later 640x480 at the same
                    // ratio does not replace it.
                    for (s in sizes) {
                        val ratio = s.width.toFloat() / s.height.toFloat()
                        val diff = abs(ratio - previewStreamRatio)
                        if (diff < minDiff) {
                            minDiff = diff
                            size = s
                        }
                    }
                    size
                }

                val camera_selector =
                    camera.SelectorSpec(linkedSetOf<camera.SelectorFilter>(cameraimpl.LensFilter(0)))
                try {
                    val surf = self.binding().cameraStatusIcon.surfaceTexture!!
                    val config_builder = camera.Config.Builder()

                    if (best_size != null) {
                        // Both sides are clamped together. If either dimension is 2048 or more,
                        // the size becomes 1536x1536, so 4032x3024 becomes 1536x1536, while
                        // 1920x1080 is kept as is.
                        val w = if (best_size.width >= 2048 || best_size.height >= 2048) {
                            1536
                        } else {
                            best_size.width
                        }
                        val h = if (best_size.width >= 2048 || best_size.height >= 2048) {
                            1536
                        } else {
                            best_size.height
                        }
                        // The texture's default buffer size and the builder option are set to the
                        // same w and h. When no size was found, neither of them is set.
                        surf.setDefaultBufferSize(w, h)
                        config_builder.options.insertOption(
                            androidx.camera.core.impl.k_2.h,
                            Size(w, h)
                        )
                    }

                    val surface1 = Surface(surf)
                    val config = config_builder.build()
                    // The Surface wraps the view's texture and reaches the camera through the
                    // surface provider set on the built config.
                    config.setSurfaceProvider(sytarel.SurfaceProvider(surface1))
                    cp.c()
                    // Binding adds the config and self.imageCapture to the fragment's lifecycle,
                    // using the selector built above.
                    cp.bindToLifecycle(self, camera_selector, config, self.imageCapture)
                } catch (e: Exception) {
                    // Any exception thrown while configuring or binding is printed and not
                    // rethrown, so run returns normally.
                    e.printStackTrace()
                }
            }
        }
    }
}
