/*
 * Shows the dialog_alert layout bound to an AlertDialogViewModel and closes itself on each value
 * from that model's events channel. initViews gives the model to the binding, and bindViewModel
 * loops over the channel in a coroutine.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.base2.BaseDialogFragment
import coroutines.launch
import app.ui.binding.PaymentSummaryBinding
import com.allaro.education.R

class ForgotPasswordInfoDialog : BaseDialogFragment<AlertDialogViewModel, PaymentSummaryBinding>() {
    val dialogTag: String = "ForgotPasswordInfoDialog"

    override val errorMessage: String
        get() = dialogTag

    override val layoutResource: Int
        get() = R.layout.dialog_alert

    override fun initViews() {

        dataBinding.setViewModel(viewModel)
    }

    override fun bindViewModel(viewLifecycleOwner: LifecycleOwner) {

        launch(true) {
            try {
                // Every event on the channel closes the dialog.
                for (event in viewModel.events) {
                    dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The error is logged and then rethrown, so a failure or cancellation still ends
                // the coroutine instead of being swallowed.
                throw e
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before the base onCreateView, since window features must be requested before
        // the dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        const val NO_REQUEST = 0

    }
}
