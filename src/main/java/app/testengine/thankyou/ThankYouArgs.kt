package app.testengine.thankyou

import android.os.Bundle
import androidx.navigation.NavArgs
import com.solralor.testengine.models.Paper

/**
 * Arguments of the thank-you screen, read under the keys that NavigateToThankYouAction and
 * ToThankYouAction put: completedPaper, nextPaper and isAutoSubmitted.
 */
data class ThankYouArgs(
    val paper: Paper,
    val nextPaper: Paper?,
    val isTimeUp: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThankYouArgs {
            bundle.classLoader = ThankYouArgs::class.java.classLoader
            val paper = bundle.getParcelable<Paper>("completedPaper")
                ?: throw IllegalArgumentException("Required argument \"completedPaper\" is missing")
            return ThankYouArgs(paper, bundle.getParcelable("nextPaper"), bundle.getBoolean("isAutoSubmitted", false))
        }
    }
}
