package extensions

import android.view.View

/** Shows (VISIBLE) or hides (GONE) the view. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
