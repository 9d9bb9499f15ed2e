/*
 * Describes the navigation action to the payment success screen. It packs the receipt and the
 * isFromExamsScreen flag into a Bundle under fixed keys, and the destination must read them by the
 * same names.
 */
package app.exams.observers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.datamanager.model.payment.PaymentReceipt
import java.io.Serializable

data class NavigateToPaymentSuccessfulScreen(
    val paymentReceipt: PaymentReceipt,
    val isFromExamsScreen: Boolean = true
) : NavDirections {
  override fun getActionId(): Int = com.allaro.education.R.id.navigate_to_payment_successful_screen

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The receipt is stored as Parcelable if its class implements it, and otherwise as
      // Serializable. The class check runs first, so the cast that follows matches the branch.
      if (Parcelable::class.java.isAssignableFrom(PaymentReceipt::class.java)) {
        result.putParcelable("paymentReceipt", this.paymentReceipt as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentReceipt::class.java)) {
        result.putSerializable("paymentReceipt", this.paymentReceipt as Serializable)
      } else {
        // This is reached only when PaymentReceipt implements neither interface, so getArguments
        // throws instead of returning a Bundle.
        throw UnsupportedOperationException(PaymentReceipt::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromExamsScreen", this.isFromExamsScreen)
      return result
    }
}
