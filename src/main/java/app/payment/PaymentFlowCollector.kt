/*
 * For each goToHomeEvent, launches work on the view model that fetches the profile, saves it, then
 * sends Unit on errorChannel. PaymentStatusCollector reads that channel.
 */
package app.payment

import app.base.utils.trySendCatching
import com.allaro.datamanager.DataManager
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import coroutines.CoroutineLauncher
import network.unwrap

class PaymentFlowCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val vm = fragment.viewModel
        try {
            for (ignored in vm.goToHomeEvent) {
                CoroutineLauncher.launch(vm) {
                    val dataManager = vm.dataManager as DataManager
                    val profile = dataManager.fetchProfileData()
                    // If unwrap throws, nothing is saved and the send below is skipped.
                    dataManager.saveProfileData(profile.unwrap())
                    vm.errorChannel.trySendCatching(Unit)
                }
            }
        } catch (e: Exception) {
            // Cancellation arrives here as an exception too, so it is printed and then rethrown.
            e.printStackTrace()
            throw e
        }
    }
}
