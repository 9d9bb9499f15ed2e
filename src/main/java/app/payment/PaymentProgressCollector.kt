package app.payment

import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import extensions.findNavController

class PaymentProgressCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val f = fragment
        try {
            // Each message navigates up once; the loop ends only when the channel closes.
            for (ignored in f.paymentStatusViewModel.eventChannel2) {
                f.findNavController().navigateUp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
