/*
 * Carries the single required argument of the exam submit screen, a Paper, and rebuilds it from a
 * navigation Bundle. fromBundle throws rather than returning a partial object, and equality and
 * hashing depend on the paper alone.
 */
package app.testengine.examsubmit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solralor.testengine.models.Paper
import java.io.Serializable

data class ExamSubmitArgs(
    val paper: Paper
) : NavArgs {

    override fun toString(): String {
        return "ExamSubmitFragmentArgs(paper=$paper)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExamSubmitArgs

        if (paper != other.paper) return false

        return true
    }

    override fun hashCode(): Int {
        return paper.hashCode()
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamSubmitArgs {
            // Sets the class loader before reading, so a Parcelable Paper can be unmarshalled with
            // the app's own classes.
            bundle.classLoader = ExamSubmitArgs::class.java.classLoader
            val hasPaper = bundle.containsKey("paper")
            if (!hasPaper) {
                throw IllegalArgumentException("Required argument \"paper\" is missing and does not have an android:defaultValue")
            }
            // Reads the value only when Paper is Parcelable or Serializable; a missing key and a
            // stored null both end in IllegalArgumentException.
            val paper = if (Parcelable::class.java.isAssignableFrom(Paper::class.java) ||
                Serializable::class.java.isAssignableFrom(Paper::class.java)
            ) {
                bundle.get("paper") as Paper?
            } else {
                throw UnsupportedOperationException(Paper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (paper == null) {
                throw IllegalArgumentException("Argument \"paper\" is marked as non-null but was passed a null value.")
            }
            return ExamSubmitArgs(paper)
        }
    }
}
