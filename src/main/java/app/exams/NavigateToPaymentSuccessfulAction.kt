/*
 * Navigation directions to the payment successful screen. They carry a receipt and an
 * isFromExamsScreen flag that is always false, and pack both into a Bundle under the keys
 * paymentReceipt and isFromExamsScreen. Equality and hash cover both fields, so two directions
 * with equal receipts compare equal.
 */
package app.exams

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.datamanager.model.payment.PaymentReceipt
import com.allaro.education.R
import java.io.Serializable

class NavigateToPaymentSuccessfulAction(
    val paymentReceipt: PaymentReceipt
) : NavDirections {
    val isFromExamsScreen: Boolean = false

    override fun getActionId(): Int =
        R.id.navigate_to_payment_successful_screen

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The test is on the declared class, not the instance, so one branch is fixed for the
            // type. Parcelable wins if both interfaces are present, Serializable is the fallback,
            // and any other receipt type makes getArguments throw.
            if (Parcelable::class.java.isAssignableFrom(PaymentReceipt::class.java)) {
                bundle.putParcelable("paymentReceipt", paymentReceipt as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PaymentReceipt::class.java)) {
                    throw UnsupportedOperationException(
                        "${PaymentReceipt::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("paymentReceipt", paymentReceipt as Serializable)
            }
            bundle.putBoolean("isFromExamsScreen", isFromExamsScreen)
            return bundle
        }

    override fun toString(): String {
        return "NavigateToPaymentSuccessfulScreen(paymentReceipt=$paymentReceipt, isFromExamsScreen=$isFromExamsScreen)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToPaymentSuccessfulAction) return false

        if (paymentReceipt != other.paymentReceipt) return false
        if (isFromExamsScreen != other.isFromExamsScreen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paymentReceipt.hashCode()
        // Usual 31-multiplier combine: a receipt hash of 10 with the flag false gives 31 * 10 + 0
        // = 310.
        result = 31 * result + if (isFromExamsScreen) 1 else 0
        return result
    }
}
