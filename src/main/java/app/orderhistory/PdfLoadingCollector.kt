/*
 * Reads files from the view model's navigation channel and opens each one as a PDF with the
 * fragment's context, showing a short toast when openPdf reports an error. requireContext throws
 * if the fragment is detached, and that exception is printed and rethrown.
 */
package app.orderhistory

import app.base.utils.openPdf
import android.widget.Toast
import app.orderhistory2.OrderHistoryViewModel
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment

class PdfLoadingCollector(private val hostFragment: OrderHistoryFragment) {

    suspend fun collect() {
        val channel = (hostFragment.viewModel as OrderHistoryViewModel).navigationChannel
        try {
            for (file in channel) {
                file.openPdf(hostFragment.requireContext()) { error ->
                    Toast.makeText(hostFragment.requireContext(), error, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
