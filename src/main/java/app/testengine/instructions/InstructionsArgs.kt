package app.testengine.instructions

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the instructions screen; the actions to it put isFromQuestionFragment. */
data class InstructionsArgs(val isFromQuestionFragment: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstructionsArgs {
            bundle.classLoader = InstructionsArgs::class.java.classLoader
            return InstructionsArgs(bundle.getBoolean("isFromQuestionFragment", false))
        }
    }
}
