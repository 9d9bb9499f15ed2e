/*
 * Holds the payment success screen's navigation arguments and rebuilds them from a Bundle. A
 * non-null paymentReceipt is required, and isFromExamsScreen defaults to false.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import com.allaro.datamanager.model.payment.PaymentReceipt
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentSuccessFullFragmentArgs(
    val paymentReceipt: PaymentReceipt,
    val isFromExamsScreen: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFullFragmentArgs {
            // Setting this class loader first lets the Bundle unparcel PaymentReceipt.
            bundle.classLoader = PaymentSuccessFullFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("paymentReceipt")) {
                throw IllegalArgumentException("Required argument \"paymentReceipt\" is missing and does not have an android:defaultValue")
            }

            // A Bundle can hold only Parcelable or Serializable objects, so any other receipt type
            // is rejected before reading.
            if (!Parcelable::class.java.isAssignableFrom(PaymentReceipt::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentReceipt::class.java)
            ) {
                throw UnsupportedOperationException(PaymentReceipt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails here.
            val paymentReceipt =
                bundle.get("paymentReceipt") as PaymentReceipt?
                    ?: throw IllegalArgumentException("Argument \"paymentReceipt\" is marked as non-null but was passed a null value.")
            // For example, a bundle holding only paymentReceipt yields isFromExamsScreen = false.
            val isFromExamsScreen: Boolean = if (bundle.containsKey("isFromExamsScreen")) {
                bundle.getBoolean("isFromExamsScreen")
            } else {
                false
            }

            return PaymentSuccessFullFragmentArgs(paymentReceipt, isFromExamsScreen)
        }
    }
}
