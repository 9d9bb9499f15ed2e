package utils

import android.app.Activity
import timber.log.Timber

/**
 * The app's one logger (Timber underneath); it also stands for the AppLogger and bh.f_2 log calls.
 */
object Logger {
    fun log(message: String?) = Timber.d(message)
    fun debug(message: String?, tag: String) = Timber.tag(tag).d(message)
    fun d(message: String?, tag: String? = null) = (if (tag == null) Timber.asTree() else Timber.tag(tag)).d(message)
    fun e(message: String?) = Timber.e(message)
    fun e(throwable: Throwable?) = Timber.e(throwable)
    fun e(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    fun info(message: String?) = Timber.i(message)
    fun error(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    fun logMessage(message: String?) = Timber.d(message)
    fun logTagged(message: String?, tag: String) = Timber.tag(tag).d(message)
    fun logError(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    fun logException(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    fun logThrowable(throwable: Throwable?) = Timber.e(throwable)
    fun logFormatted(format: String, vararg args: Any?) = Timber.d(format, *args)
    fun attach(activity: Activity) = Timber.d("attach %s", activity.javaClass.simpleName)
}
