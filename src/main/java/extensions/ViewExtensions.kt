@file:JvmName("ViewExtensions")

package extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours the text with a colour resource (the answer key's status: correct, wrong, other). */
fun TextView.setColorRes(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))
