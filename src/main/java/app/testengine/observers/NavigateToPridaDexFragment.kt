/*
 * Navigation directions to the PridaDex destination, carrying the auto-submit flag as a Boolean
 * argument.
 */
package app.testengine.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

data class NavigateToPridaDexFragment(val isAutoSubmit: Boolean) : NavDirections {
    override fun getArguments() = Bundle().apply {
        // This key must match the destination's argument name.
        putBoolean("isAutoSubmit", isAutoSubmit)
    }

    override fun getActionId(): Int = R.id.navigateToPridaDexFragment
}
