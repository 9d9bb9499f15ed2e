// Stand-in for Razorpay's checkout SDK (a billing service that can't be had here): not the real SDK.
package com.razorpay;

/** What the gateway hands back for one checkout. */
public class PaymentData {
    private final String orderId;
    private final String paymentId;
    private final String signature;

    public PaymentData(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }

    public String getOrderId() { return orderId; }

    public String getPaymentId() { return paymentId; }

    public String getSignature() { return signature; }
}
