package com.solralor.base.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import activity.result.contract.f_2

class PdfPicker : DefaultLifecycleObserver {

    fun a(owner: LifecycleOwner) {
        // f_2 runs first, so its effects happen before the throw.
        f_2()
        // Always fails with a null dereference once the contract is created.
        throw NullPointerException()
    }
}
