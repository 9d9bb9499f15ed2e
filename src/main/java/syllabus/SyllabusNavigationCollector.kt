/*
 * Suspends while draining the view model's openTestEngineScreen channel, navigating to the test
 * engine screen with an empty Bundle once per event.
 */
package syllabus

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.solralor.testengine.ui.syllabus.SyllabusFragment

class SyllabusNavigationCollector(val fragment: SyllabusFragment) {
    suspend fun collect() {
        val channel = fragment.viewModel.openTestEngineScreen
        try {
            for (event in channel) {
                fragment.findNavController()
                    .navigate(R.id.action_fragmentSyllabus_to_fragmentTestEngine, Bundle(), null)
            }
        } catch (e: Exception) {
            // Printing then rethrowing still lets failures reach the calling coroutine.
            e.printStackTrace()
            throw e
        }
    }
}
