package testengine.ui.viewmodel

import java.io.File

/** Sends one proctoring photo: upload to a pre-signed URL, then the snap event ("start", "resume" or "random"). */
class SnapCaptureEventSender(
    private val viewModel: TestEngineViewModel,
    private val file: File,
    private val snapType: String
) {
    suspend operator fun invoke() {
        viewModel.sendSnap(file, snapType)
    }
}
