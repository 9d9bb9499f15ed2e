package app.ui.util

import android.view.View
import bh.LastCheckedId
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Calls [onChecked] with the button that becomes checked in a toggle group; checking the button
 * that is already the last checked one ([last]) calls nothing.
 */
class ButtonCheckedListener(
    private val last: LastCheckedId,
    private val onChecked: (View) -> Unit,
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked || checkedId == last.checkedId) return
        last.checkedId = checkedId
        onChecked(group.findViewById(checkedId))
    }
}
