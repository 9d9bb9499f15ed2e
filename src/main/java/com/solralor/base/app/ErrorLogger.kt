/*
 * Singleton function object that passes any Throwable to Logger.logError under a fixed tag.
 */
package com.solralor.base.app

import utils.Logger

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.logError("aslkdfjaskldjf", error)
    }
}
