/*
 * Builds the navigation action to the test engine thank-you screen. It packs the finished paper,
 * the optional next paper and the auto-submit flag into a Bundle. Each paper goes in as Parcelable
 * or Serializable, whichever one Paper implements at run time.
 */
package pridadex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.education.R
import com.solralor.testengine.models.Paper
import java.io.Serializable

data class NavigateToThankYouAction(
    val completedPaper: Paper,
    val nextPaper: Paper?,
    val isAutoSubmitted: Boolean
) : NavDirections {
    /**
     * Destination comes from the generated navigation resource id.
     */
    override fun getActionId(): Int = R.id.navigateToTestEngineThankYouFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the Paper class, not on the instance, so both papers always take
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(Paper::class.java)) {
                result.putParcelable("completedPaper", completedPaper as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Paper::class.java)) {
                result.putSerializable("completedPaper", completedPaper as Serializable)
            } else {
                // Throwing here makes getArguments fail outright instead of leaving the key out of
                // the Bundle.
                throw UnsupportedOperationException(
                    Paper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(Paper::class.java)) {
                // nextPaper is cast to a nullable type, so a null next paper is stored as null
                // under the key.
                result.putParcelable("nextPaper", nextPaper as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Paper::class.java)) {
                result.putSerializable("nextPaper", nextPaper as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Paper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isAutoSubmitted", isAutoSubmitted)
            return result
        }

    override fun toString(): String =
        "NavigateToTestEngineThankYouFragment(completedPaper=$completedPaper, nextPaper=$nextPaper, isAutoSubmitted=$isAutoSubmitted)"
}
