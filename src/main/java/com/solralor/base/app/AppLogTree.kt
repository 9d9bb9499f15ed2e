/*
 * Timber tree whose output goes nowhere; BaseApp plants it during onCreate.
 */
package com.solralor.base.app

import timber.log.Timber

internal class AppLogTree : Timber.Tree() {

    // Drops every log message.
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
