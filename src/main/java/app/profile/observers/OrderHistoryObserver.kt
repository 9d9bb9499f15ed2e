/*
 * Navigates to the order-history destination once per element of the view model's phaseEvents, so
 * the loop lasts as long as that source yields elements.
 */
package app.profile.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

class OrderHistoryObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe(){
        val events = fragment.viewModel.phaseEvents
        try {
            for (item in events) {
                val bundle = Bundle()
                fragment.findNavController().navigate(R.id.navigate_to_orderHistoryFragment, bundle, null)
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            // This also rethrows coroutine cancellation, which Exception includes, after printing
            // it.
            throw e
        }
    }
}
