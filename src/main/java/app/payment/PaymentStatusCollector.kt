/*
 * Starts MainActivity for each errorChannel event, then finishes every activity with the same
 * affinity, so the task restarts at the main screen. Failures are printed and rethrown.
 */
package app.payment

import android.content.Intent
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import com.allaro.education.ui.main_activity.MainActivity

class PaymentStatusCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val f = fragment
        try {
            for (ignored in fragment.viewModel.errorChannel) {
                f.startActivity(Intent(f.requireContext(), MainActivity::class.java))
                // Finishing comes after the start so the new activity is already requested.
                f.activity?.finishAffinity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
