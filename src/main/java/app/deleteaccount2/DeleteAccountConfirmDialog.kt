/*
 * Shows the delete-account layout in a dialog that back presses and outside touches cannot
 * dismiss, and forwards the OK and cancel taps to the two lambdas.
 */
package app.deleteaccount2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionButtonsBinding
import com.allaro.education.R

class DeleteAccountConfirmDialog(
  context: Context,
  val onConfirm: () -> Unit,
  val onCancel: () -> Unit,
) : Dialog(context) {
  /**
   * Inflated when the dialog is constructed, before onCreate, but attached as content only in
   * onCreate.
   */
  val binding: ActionButtonsBinding =
    DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.dialog_delete_account,
      null,
      false,
    )

  companion object {
    const val DEFAULT_THEME = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCancelable(false)
    window?.setBackgroundDrawableResource(R.color.transparent)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Neither lambda dismisses the dialog, so the caller has to close it.
    binding.okButton.setOnClickListener { onConfirm.invoke() }
    binding.cancelButton.setOnClickListener { onCancel.invoke() }
  }
}
