package app.testengine.instructions

import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.solralor.testengine.ui.instructions.InstructionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The instructions screen's collectors: Next opens the test; when read from the question screen, Next goes back. */
class InstructionsInitObserversCoroutine(
    private val fragment: InstructionsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            for (event in fragment.viewModel.startTestEvents) {
                fragment.findNavController().navigate(R.id.action_instructionsFragment_to_fragmentTestEngine)
            }
        }
        for (event in fragment.viewModel.backEvents) {
            fragment.findNavController().popBackStack()
        }
    }
}
