package sytarel

import android.widget.CompoundButton
import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment

/** The proctoring instructions' accept box: Continue is enabled only while it is checked. */
class InstructionCheckedListener(private val fragment: SytarelInstructionFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.submitButton.isEnabled = isChecked
    }
}
