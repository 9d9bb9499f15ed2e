// Stand-in for Razorpay's checkout SDK (a billing service that can't be had here): not the real SDK.
// It never takes money: open() answers the activity's PaymentResultWithDataListener with a payment
// error (cancelled), unless a test has set `paid` (a hook only tests use), then it answers success
// with a payment id and signature for the gateway order in the checkout options.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    /** Only tests set this. */
    public static volatile boolean paid = false;

    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) { this.keyId = keyId; }

    public void setFullScreenDisable(boolean disable) {
    }

    public void open(Activity activity, JSONObject options) {
        String orderId = options.optString("order_id", null);
        boolean answerPaid = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(activity instanceof PaymentResultWithDataListener)) return;
            PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
            if (answerPaid && orderId != null) {
                String paymentId = "pay_" + Integer.toHexString((orderId + keyId).hashCode());
                listener.onPaymentSuccess(paymentId, new PaymentData(orderId, paymentId, "sig_" + paymentId));
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled", new PaymentData(orderId, null, null));
            }
        });
    }
}
