package app.payment

import com.allaro.education.R
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import ui.Logger
import app.base.utils.ToastType
import utils.openPdf

class PaymentDownloadCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val f = fragment
        try {
            // Each file only shows a notice; the Open action's lambda opens it.
            for (file in fragment.paymentStatusViewModel.pdfChannel) {
                Logger.t(
                    f.dataBinding.root,
                    f.getString(R.string.downloaded_successfully),
                    f.getString(R.string.open),
                    0,
                ) {
                    // Messages from openPdf's callback appear as FAILURE toasts.
                    openPdf(file, f.requireContext()) { msg ->
                        f.showToast(msg, ToastType.FAILURE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
