/*
 * Holds a paid order's receipt, together with the conflated event channels and live data that a
 * payment success screen reads. The receipt download in this package fills pdfChannel.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import logout.AppDependencies
import com.allaro.datamanager.model.payment.PaymentReceipt
import java.io.File
import kotlinx.coroutines.channels.Channel

class PaymentSuccessFullViewModel(
    dataManager: AppDependencies,
    val paymentReceipt: PaymentReceipt,
    showSuccess: Boolean
) : BaseViewModel(dataManager) {
    /**
     * A conflated channel keeps only the latest unsent event, so repeated taps do not queue up.
     */
    @JvmField val goToHomeEvent = Channel<Any>(Channel.CONFLATED)
    val errorChannel = Channel<Any>(Channel.CONFLATED)
    @JvmField val exitEvent = Channel<Any>(Channel.CONFLATED)
    val pdfChannel = Channel<File>(Channel.CONFLATED)
    /**
     * This field starts with the showSuccess constructor flag, and it is the only place that
     * argument is kept.
     */
    @JvmField val showExit = MutableLiveData<Boolean>(showSuccess)
    override fun refresh() {
        /*Nothing To do Here*/
    }
}
