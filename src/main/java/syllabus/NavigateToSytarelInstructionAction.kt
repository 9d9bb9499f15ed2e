/*
 * Navigation action to the Sytarel instruction screen, sending isFromQuestionFragment in its
 * arguments. Because init always sets the flag to false, all instances produce identical
 * arguments, the same string, hash 0, and are equal to one another.
 */
package syllabus

import android.os.Bundle
import com.allaro.education.R
import androidx.navigation.NavDirections

class NavigateToSytarelInstructionAction : NavDirections {
    val fromQuestionFragment: Boolean

    init {
        this.fromQuestionFragment = false
    }

    override fun getActionId(): Int {
        return R.id.navigateToSytarelInstructionFragment
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromQuestionFragment", this.fromQuestionFragment)
        return result
    }

    override fun toString(): String {
        return ("NavigateToSytarelInstructionFragment(isFromQuestionFragment="
                + this.fromQuestionFragment) + ")"
    }

    override fun hashCode(): Int {
        return if (this.fromQuestionFragment) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null) {
            return false
        } else if (this.javaClass != other.javaClass) {
            return false
        } else {
            val otherAction = other as NavigateToSytarelInstructionAction
            return if (this.fromQuestionFragment != otherAction.fromQuestionFragment) false else true
        }
    }

}
