/*
 * Navigation action to the instructions screen that passes one Boolean, isFromQuestionFragment.
 * The flag is fixed to false in init, so every instance gives the same arguments, string and hash
 * 0, and equals any other instance of this exact class.
 */
package syllabus

import android.os.Bundle
import com.allaro.education.R
import androidx.navigation.NavDirections

class NavigateToInstructionsAction : NavDirections {
    val fromQuestionFragment: Boolean

    init {
        this.fromQuestionFragment = false
    }

    override fun getActionId(): Int {
        return R.id.navigateToInstructionsFragment
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromQuestionFragment", this.fromQuestionFragment)
        return result
    }

    override fun toString(): String {
        return ("NavigateToInstructionsFragment(isFromQuestionFragment="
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
            val otherAction = other as NavigateToInstructionsAction
            return if (this.fromQuestionFragment != otherAction.fromQuestionFragment) false else true
        }
    }

}
