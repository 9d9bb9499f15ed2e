/*
 * Navigation action from the syllabus screen to exam submit, carrying one Paper under the key
 * "paper". getArguments chooses Parcelable or Serializable storage by checking Paper's class at
 * runtime, and equality and hash depend only on the paper, so actions for equal papers compare
 * equal.
 */
package syllabus

import android.os.Bundle
import android.os.Parcelable
import com.allaro.education.R
import com.solralor.testengine.models.Paper
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionFragmentSyllabusToExamSubmit(
    val paper: Paper
) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentSyllabus_to_examSubmitFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Paper implementing both is stored as Parcelable; with
        // neither, getArguments throws instead of returning.
        if (Parcelable::class.java.isAssignableFrom(Paper::class.java)) {
            result.putParcelable("paper", paper as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Paper::class.java)) {
            result.putSerializable("paper", paper as Serializable)
        } else {
            throw UnsupportedOperationException(Paper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = buildString {
        append("ActionFragmentSyllabusToExamSubmitFragment")
        append('(')
        append("paper=$paper")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionFragmentSyllabusToExamSubmit) return false

        if (paper != other.paper) return false

        return true
    }

    override fun hashCode(): Int {
        return paper.hashCode()
    }
}
