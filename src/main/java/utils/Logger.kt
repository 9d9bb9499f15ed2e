/*
 * Forwards every call to Timber, so nothing is written unless a Timber tree is planted elsewhere.
 * Several methods differ only in name: debug, logTagged and the two-argument log do the same
 * thing, and so do the tagged e, error, logError and logException.
 */
package utils

import android.app.Activity
import timber.log.Timber

/**
 * The app's one logger (Timber underneath); it also stands for the AppLogger, app.logging and
 * bh.Logger log calls (import it under those names).
 */
object Logger {
    @JvmStatic fun log(message: String?) = Timber.d(message)
    @JvmStatic fun log(message: String?, tag: String) = Timber.tag(tag).d(message)
    @JvmStatic fun debug(message: String?, tag: String) = Timber.tag(tag).d(message)
    /**
     * With no tag it logs through Timber's forest, which reaches every planted tree untagged. A
     * given tag applies to this one call only.
     */
    @JvmStatic fun d(message: String?, tag: String? = null) = (if (tag == null) Timber.asTree() else Timber.tag(tag)).d(message)
    @JvmStatic fun e(message: String?) = Timber.e(message)
    @JvmStatic fun e(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun e(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    @JvmStatic fun info(message: String?) = Timber.i(message)
    @JvmStatic fun error(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    @JvmStatic fun logMessage(message: String?) = Timber.d(message)
    @JvmStatic fun logTagged(message: String?, tag: String) = Timber.tag(tag).d(message)
    @JvmStatic fun logError(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    @JvmStatic fun logException(tag: String, throwable: Throwable?) = Timber.tag(tag).e(throwable)
    @JvmStatic fun logThrowable(throwable: Throwable?) = Timber.e(throwable)
    /**
     * format and args are passed on to Timber, which formats them in String.format style.
     */
    @JvmStatic fun logFormatted(format: String, vararg args: Any?) = Timber.d(format, *args)
    @JvmStatic fun attach(activity: Activity) = Timber.d("attach %s", activity.javaClass.simpleName)
}
