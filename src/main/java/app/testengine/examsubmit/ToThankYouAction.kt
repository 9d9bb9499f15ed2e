/*
 * Describes the navigation from the exam submit screen to the thank you screen and packs its
 * arguments into a Bundle. getArguments stores both papers under fixed keys in whichever form
 * Paper supports, along with the auto-submit flag, which is always false here. equals, hashCode
 * and toString cover those same three values.
 */
package app.testengine.examsubmit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.education.R
import com.solralor.testengine.models.Paper
import java.io.Serializable

class ToThankYouAction(
    val completedPaper: Paper,
    val nextPaper: Paper?
) : NavDirections {

    val isAutoSubmitted: Boolean = false

    override fun getActionId(): Int = R.id.action_examSubmitFragment_to_fragmentTestEngineThankYou

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a Paper implementing both is stored as Parcelable;
            // one implementing neither throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(
                    Paper::class.java
                )
            ) {
                result.putParcelable("completedPaper", this.completedPaper as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(
                        Paper::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Paper::class.java
                            .getName()
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("completedPaper", this.completedPaper as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(
                    Paper::class.java
                )
            ) {
                // nextPaper may be null, so the nullable cast stores a null entry under the key
                // instead of failing.
                result.putParcelable("nextPaper", this.nextPaper as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(
                        Paper::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Paper::class.java
                            .getName()
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("nextPaper", this.nextPaper as Serializable?)
            }
            // Always false here, because the field has a fixed initializer and no parameter sets
            // it.
            result.putBoolean("isAutoSubmitted", this.isAutoSubmitted)
            return result
        }

    override fun toString(): String {
        return ("ActionExamSubmitFragmentToFragmentTestEngineThankYou(completedPaper=" + completedPaper
                + ", nextPaper=" + nextPaper
                + ", isAutoSubmitted=" + isAutoSubmitted + ")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToThankYouAction

        if (completedPaper != other.completedPaper) return false
        if (nextPaper != other.nextPaper) return false
        if (isAutoSubmitted != other.isAutoSubmitted) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three values with the multiplier 31; a completed paper hashing to 7, no
        // next paper and false give 7, then 217, then 6727.
        var result = completedPaper.hashCode()
        result = 31 * result + (nextPaper?.hashCode() ?: 0)
        result = 31 * result + (if (isAutoSubmitted) 1 else 0)
        return result
    }
}
