package sytarel

import android.Manifest
import android.view.View
import com.solralor.testengine.ui.sytarel.SytarelStartFragment

/**
 * The start screen's clicks: kind 0 (toolbar) goes back; kind 1 (camera icon) asks again for the
 * camera (request 101), kind 2 (microphone icon) for the microphone (request 102), each only while
 * it is not granted.
 */
class SytarelClickListener(private val fragment: SytarelStartFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> if (!fragment.viewModel.timerVisibleFlow.value) {
                fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
            }
            else -> if (!fragment.viewModel.timerEnabledFlow.value) {
                fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 102)
            }
        }
    }
}
