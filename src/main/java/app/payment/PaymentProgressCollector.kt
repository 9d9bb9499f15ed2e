/*
 * Navigates up from the fragment once per event on the view model's exitEvent channel, until the
 * channel closes. Failures are printed and rethrown.
 */
package app.payment

import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import androidx.navigation.fragment.findNavController

class PaymentProgressCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val f = fragment
        try {
            for (ignored in f.viewModel.exitEvent) {
                f.findNavController().navigateUp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
