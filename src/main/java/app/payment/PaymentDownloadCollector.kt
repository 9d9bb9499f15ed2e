/*
 * Shows a long Snackbar on the fragment's root for each PDF file from the view model's pdfChannel.
 * Its Open action opens that file and reports failures as a FAILURE toast. collect suspends until
 * the channel closes.
 */
package app.payment

import com.allaro.education.R
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import app.base.utils.ToastType
import app.base.utils.openPdf
import com.google.android.material.snackbar.Snackbar

class PaymentDownloadCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val f = fragment
        try {
            for (file in fragment.viewModel.pdfChannel) {
                Snackbar.make(
                    f.dataBinding.root,
                    f.getString(R.string.downloaded_successfully),
                    Snackbar.LENGTH_LONG,
                ).setAction(f.getString(R.string.open)) {
                    // The context is taken when the action is tapped, not when the Snackbar is
                    // built.
                    file.openPdf(f.requireContext()) { msg ->
                        f.viewModel.showToast(msg, ToastType.FAILURE)
                    }
                }.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing keeps coroutine cancellation propagating after the trace is printed.
            throw e
        }
    }
}
