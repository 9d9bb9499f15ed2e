/*
 * Lifecycle observer whose onDestroy callback throws a NullPointerException, so no instance ever
 * reaches destruction handling normally.
 */
package com.solralor.base.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class StandardDialogDismissObserver : DefaultLifecycleObserver {

    // Construction always fails with a null dereference.
    init {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
