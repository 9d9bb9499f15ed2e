/*
 * Suspend function that watches the instruction view model's event channel. For each event it
 * navigates from the instruction screen to the start screen with an empty bundle.
 */
package sytarel

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.allaro.education.R
import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment

import kotlinx.coroutines.CoroutineScope

internal class InstructionObserverCoroutine(
    private val fragment: SytarelInstructionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = (fragment.viewModel as SytarelInstructionViewModel).events
        try {
            // Iterating a channel suspends between events and ends only when the channel is
            // closed.
            for (event in events) {
                val bundle = Bundle()
                fragment.findNavController().navigate(
                    R.id.action_sytarelInstructionFragment_to_sytarelStartFragment,
                    bundle,
                    null
                )
            }
        } catch (e: Exception) {
            // Logged then rethrown, so cancellation still propagates to the launching scope.
            e.printStackTrace()
            throw e
        }
    }
}
