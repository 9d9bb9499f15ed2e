/*
 * Navigates to the exams screen once for every element of messageFlow, passing a bundle whose
 * examModelId is null; the element's own value is never read.
 */
package ui.home.observers

import com.allaro.education.R
import com.allaro.education.ui.home.HomeFragment
import android.os.Bundle
import androidx.navigation.fragment.findNavController

// ─────────────────────────────────────────────────────────────────────────
// COLLECTOR: EXAM SCREEN NAVIGATION
// ─────────────────────────────────────────────────────────────────────────
// Navigates to the exams screen with a null examModelId for each event
// received.
// ─────────────────────────────────────────────────────────────────────────

suspend fun collectExamNavigation(fragment: HomeFragment) {
    val channel = fragment.viewModel.messageFlow
    try {
        for (exam in channel) {
            // A fresh bundle is built per event, and the key is present but holds null.
            val bundle = Bundle().apply {
                putString("examModelId", null)
            }
            fragment.findNavController().navigate(
                R.id.navigate_to_examsScreen, bundle, null
            )
        }
    } catch (e: Exception) {
        // The exception is printed and then rethrown, so coroutine cancellation, which is also an
        // Exception, and any failure still reach the caller.
        e.printStackTrace()
        throw e
    }
}
