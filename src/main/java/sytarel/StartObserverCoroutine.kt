/*
 * Suspend function that waits on the start view model's proceed signal channel. For each signal it
 * navigates from the start screen to the test engine screen with an empty bundle.
 */
package sytarel

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.allaro.education.R
import com.solralor.testengine.ui.sytarel.SytarelStartFragment

import kotlinx.coroutines.CoroutineScope

internal class StartObserverCoroutine(
    private val fragment: SytarelStartFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val proceedSignal = (fragment.viewModel as SytarelStartViewModel).proceedSignal
        try {
            for (signal in proceedSignal) {
                val bundle = Bundle()
                fragment.findNavController().navigate(
                    R.id.action_sytarelStartFragment_to_fragmentTestEngine,
                    bundle,
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after logging keeps failures and cancellation visible to the caller.
            throw e
        }
    }
}
