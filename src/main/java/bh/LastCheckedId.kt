package bh

import android.view.View

/** The id of the button a toggle group last reported as checked (View.NO_ID before any). */
class LastCheckedId {
    var checkedId: Int = View.NO_ID
}
