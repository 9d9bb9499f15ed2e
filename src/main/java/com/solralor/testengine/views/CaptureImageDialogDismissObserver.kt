/*
 * Dismisses the capture-image dialog when its lifecycle owner is destroyed, so the dialog never
 * outlives that owner.
 */
package com.solralor.testengine.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ui.capture.CaptureImageDialog

internal class CaptureImageDialogDismissObserver(
    private val dialog: CaptureImageDialog
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        dialog.dismiss()
    }
}
