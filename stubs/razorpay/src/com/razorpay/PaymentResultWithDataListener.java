// Stand-in for Razorpay's checkout SDK (a billing service that can't be had here): not the real SDK.
package com.razorpay;

/** The host activity of a checkout implements this to get the gateway's answer. */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
