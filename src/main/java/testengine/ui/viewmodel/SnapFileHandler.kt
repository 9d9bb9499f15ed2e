package testengine.ui.viewmodel

import com.solralor.testengine.ui.TestEngineActivity
import extensions.launchSafely
import java.io.File

/** The capture dialog's listener: a photo taken during the test is sent as a "random" snap. */
class SnapFileHandler(private val activity: TestEngineActivity) : (File) -> Unit {
    override fun invoke(file: File) {
        activity.viewModel.launchSafely { SnapCaptureEventSender(activity.viewModel, file, "random").invoke() }
    }
}
