package app.payment

import com.allaro.datamanager.model.profile.ProfileData
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import coroutines.CoroutineLauncher
import extensions.requireBody
import utils.trySendCatching

class PaymentFlowCollector(
    private val fragment: PaymentSuccessFullFragment
) {
    suspend fun collect() {
        val vm = fragment.paymentStatusViewModel
        try {
            for (ignored in vm.loadingChannel) {
                // Each message launches its own refresh, so receiving never waits on the network.
                CoroutineLauncher.launch(vm) {
                    val profile = vm.dataManager.fetchProfileData()
                    // A body of any other type throws ClassCastException inside the launched
                    // coroutine.
                    vm.dataManager.saveProfileData(profile.requireBody() as ProfileData)
                    // After saving, this wakes PaymentStatusCollector, which reopens MainActivity.
                    trySendCatching(vm.errorChannel, Unit)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
