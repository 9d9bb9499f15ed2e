/*
 * Shows an update prompt that back presses and outside touches cannot dismiss. The positive button
 * calls the stored listener without closing the dialog, the negative button dismisses it, and
 * isExpanded is passed into the binding when the dialog is created.
 */
package app.deleteaccount2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonPairBindingBase as LayoutAppUpdateDialogBinding
import mainactivity.AppUpdateCallback
import com.allaro.education.R
import com.allaro.education.ui.main_activity.MainActivity

class AppUpdateDialog(
  mainActivity: MainActivity,
  private val isExpanded: Boolean,
  callback: AppUpdateCallback,
) : Dialog(mainActivity) {
  /**
   * Holds the callback given to the constructor; the assignment in init compiles only because
   * AppUpdateCallback is an OnUpdateListener.
   */
  val listener: OnUpdateListener

  init {
    listener = callback
  }

  companion object {
    const val DEFAULT_THEME = 0
  }

  interface OnUpdateListener {
    fun onUpdate()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCancelable(false)
    window?.setBackgroundDrawableResource(R.color.transparent)
    super.onCreate(savedInstanceState)
    val layout: LayoutAppUpdateDialogBinding =
      DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_app_update_dialog,
        null,
        false,
      )
    setContentView(layout.getRoot())
    layout.setExpanded(isExpanded)
    layout.positiveButton.setOnClickListener { listener.onUpdate() }
    layout.negativeButton.setOnClickListener { dismiss() }
  }
}
