/*
 * Shows styled toasts and throttled error toasts. showError logs the throwable, then hands
 * showToast a failure-styled message. It skips cancellations, errors within a second of the
 * previous error toast unless forced, and errors that give no message. showToast ignores blank
 * text and swaps host-resolution errors for the no-internet string.
 */
package app.base.utils

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.allaro.education.R
import com.solralor.base.api_wrapper.ApiCaller
import com.solralor.base.exceptions.AuthenticationException
import network.toErrorMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import utils.Logger

fun Context.showToast(msg: String?,toastType: ToastType){
	if (msg.isNullOrBlank())
		return
	if (msg.contains("unable to resolve host",true) || msg.contains("no address associated",true)){
		showDefaultToast(this,getString(R.string.no_internet))
	}else {
		scope.launch {
			val context = this@showToast
			try {
				val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
				val bgGransform = when (toastType) {
					ToastType.SUCCESS -> R.color.teal
					ToastType.FAILURE -> R.color.red
					ToastType.NONE -> android.R.color.black
				}
				// The toast's view may be null, so each styling step is null-safe and is skipped
				// rather than throwing.
				toast.view?.background?.setTintList(
					ContextCompat.getColorStateList(
						context, bgGransform
					)
				)
				toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(
					ContextCompat.getColor(
						context, android.R.color.white
					)
				)
				toast.view?.findViewById<AppCompatImageView>(android.R.id.icon)
					?.setImageResource(android.R.drawable.ic_menu_add)
				toast.view?.findViewById<TextView>(android.R.id.message)
					?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
				toast.show()
			} catch (e: Throwable) {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
			}
		}
	}
}

private var lastErrorToastTime = 0L

fun Context.showError(e : Throwable?, force : Boolean){
	if (e is CancellationException)
		return
	if(e!=null){
		Logger.logError("aslkdfjaskldjf",e)
	}
	Logger.logThrowable(e)
	// For example, a toast at 5000 ms suppresses a non-forced error at 5600 ms, but one at 6000 ms
	// is shown.
	if(!force && SystemClock.elapsedRealtime() - lastErrorToastTime < 1000) return
	// The time is recorded before the message is extracted, so an error that yields no message
	// still starts a new one-second window.
	lastErrorToastTime = SystemClock.elapsedRealtime()
	showToast(extractErrorMessage(e) ?: return,ToastType.FAILURE)
}

/**
 * Unwraps ApiIOException to its cause, recursively; AuthenticationException and null give no
 * message.
 */
private fun extractErrorMessage(throwable : Throwable?): String? {
	return when (throwable) {
		is ApiCaller.ApiIOException -> extractErrorMessage(throwable.cause)
		else -> {
			if(throwable is AuthenticationException){
				null
			}else{
				throwable?.toErrorMessage()
			}
		}
	}
}

fun showDefaultToast(context: Context, msg : String){
    context.showToast(msg,ToastType.NONE)
}
