package utils

import android.content.Context
import app.base.utils.ToastType
import app.base.utils.showToast as showTypedToast
import kotlinx.coroutines.flow.MutableStateFlow

/** Sets flow's value (collectors see it only if it differs from the current one). */
fun <T> updateValue(flow: MutableStateFlow<T>, value: T) {
    flow.value = value
}

fun showToast(context: Context, message: String?, type: ToastType) = context.showTypedToast(message, type)
