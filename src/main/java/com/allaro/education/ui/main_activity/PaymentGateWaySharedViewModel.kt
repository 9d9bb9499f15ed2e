/*
 * Prepares checkout data for the Razorpay gateway and turns the gateway's callbacks into
 * ProcessOrderPayment records. openCheckout builds a JSONObject from a PaymentDetailsItem, stores
 * the app's own orderId and sends the JSON on createOrderFlow. onPaymentSuccess and
 * onPaymentFailure later build records stamped with that stored orderId and send them on the
 * matching channel. openCheckout therefore has to run before either callback, or the records carry
 * "-1". All three channels are conflated, so a value that has not been read yet is replaced by the
 * newest one.
 */
package com.allaro.education.ui.main_activity

import androidx.lifecycle.ViewModel
import com.allaro.datamanager.model.payment.PaymentDetailsItem
import com.allaro.datamanager.model.payment.ProcessOrderPayment
import com.razorpay.PaymentData
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject
import app.base.utils.trySendCatching

class PaymentGateWaySharedViewModel : ViewModel() {

    val paymentSuccessFlow: Channel<ProcessOrderPayment> = Channel(Channel.CONFLATED)
    val paymentFailureFlow: Channel<ProcessOrderPayment> = Channel(Channel.CONFLATED)

    /**
     * Holds the app-side order id between openCheckout and the payment callbacks, and stays "-1"
     * until the first checkout.
     */
    private var orderId = "-1"

    companion object {
        private const val PAYMENT_SUCCESS = "success"
        private const val PAYMENT_FAILURE = "failure"
    }

    val createOrderFlow: Channel<org.json.JSONObject> = Channel(Channel.CONFLATED)

    fun openCheckout(paymentDetailsItem: PaymentDetailsItem) {
        val checkoutJson = JSONObject()
        checkoutJson.put("name", "EXAMPLE ACADEMY")
        checkoutJson.put("description", "EXAMS FEE")
        checkoutJson.put("currency", "INR")
        // The amount is passed on as the string form of orderAmount, with no conversion here.
        checkoutJson.put("amount", paymentDetailsItem.orderAmount.toString())
        checkoutJson.put("send_sms_hash", true)
        checkoutJson.put("order_id", paymentDetailsItem.paymentGateWayOrderId)
        // A plain let, not ?.let, so this block, and the orderId assignment inside it, runs on
        // every checkout.
        paymentDetailsItem.paymentGateWayDetails.paymentGatewayPrefillData.let {
            val prefillData = JSONObject()
            prefillData.put("contact", it.contact)
            orderId = paymentDetailsItem.orderId
            checkoutJson.put("prefill", prefillData)
        }

        createOrderFlow.trySendCatching(checkoutJson)

    }


    private fun buildProcessOrderPayment(
        status: String,
        paymentData: PaymentData
    ): ProcessOrderPayment {


        // Gateway fields that are null become empty strings. The status string and the stored
        // orderId are always set.
        return ProcessOrderPayment(
            orderId = orderId,
            paymentStatus = status,
            razorpayOrderId = paymentData.orderId ?: "",
            razorpayPaymentId = paymentData.paymentId ?: "",
            razorPaySignature = paymentData.signature ?: ""
        )

    }

    fun onPaymentFailure(paymentData: PaymentData?) {


        // A null paymentData gives null here. The fallback below then sends a failure record with
        // empty gateway ids, so every failure callback emits a record.
        val processOrderPayment: ProcessOrderPayment? = paymentData?.let {
            buildProcessOrderPayment(
                PAYMENT_FAILURE,
                it
            )
        }

        paymentFailureFlow.trySendCatching(processOrderPayment ?: ProcessOrderPayment(
                orderId = orderId,
                paymentStatus = PAYMENT_FAILURE,
                razorpayOrderId = "",
                razorpayPaymentId = "",
                razorPaySignature = ""
            ))


    }

    fun onPaymentSuccess(paymentData: PaymentData) {
        // A success is forwarded only when the order id, payment id and signature are all
        // non-null; otherwise nothing is sent on any channel.
        if (paymentData.orderId != null
            && paymentData.paymentId != null && paymentData.signature != null
        ) {

            val paymentDetailsItem = buildProcessOrderPayment(PAYMENT_SUCCESS, paymentData)
            paymentSuccessFlow.trySendCatching(
                paymentDetailsItem
            )

        }
    }
}
