/*
 * Wraps an Android Context, exposing it as a read-only property.
 */
package app.context

import android.content.Context

class ContextHolder(context: Context) {
    val context: Context
    init {
        this.context = context
    }
}
