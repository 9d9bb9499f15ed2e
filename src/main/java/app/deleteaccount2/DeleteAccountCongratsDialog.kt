/*
 * Shows the congrats layout in a dialog with a transparent background, whose single action button
 * runs onAction. Unlike the other two dialogs it keeps the window title feature and stays
 * cancelable, and it exposes dataManager so that code holding the dialog can reach it.
 */
package app.deleteaccount2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonBindingBase
import com.allaro.datamanager.DataManager
import com.allaro.education.R

class DeleteAccountCongratsDialog(context: Context, val dataManager: DataManager, private val onAction: () -> Unit) : Dialog(context) {
  val binding: ButtonBindingBase =
    DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.dialog_congrats,
      null,
      false,
    )

  companion object {
    const val DEFAULT_THEME = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    window?.setBackgroundDrawableResource(R.color.transparent)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.actionButton.setOnClickListener { onAction() }
  }
}
