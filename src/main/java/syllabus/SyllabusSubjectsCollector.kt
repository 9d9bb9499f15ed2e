/*
 * Drains openSubjectScreen and opens the instructions screen with false for each event; event
 * contents are ignored, and failures are printed then rethrown.
 */
package syllabus

import com.solralor.testengine.ui.syllabus.SyllabusFragment

class SyllabusSubjectsCollector(val fragment: SyllabusFragment) {
    suspend fun collect() {
        val channel = fragment.viewModel.openSubjectScreen
        try {
            for (event in channel) {
                fragment.navigateToInstructions(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
