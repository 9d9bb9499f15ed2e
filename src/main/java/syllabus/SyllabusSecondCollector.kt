package syllabus

import com.solralor.testengine.ui.syllabus.SyllabusFragment

class SyllabusSecondCollector(val fragment: SyllabusFragment){
    suspend fun collect() {
        val channel = fragment.viewModel.openInstructionsNewScreen
        try {
            // Every event opens sytarel instructions with false; event contents are ignored.
            for (event in channel) {
                fragment.navigateToSytarelInstructions(false)
            }
        } catch (e: Exception) {
            // Rethrown so cancellation still propagates.
            e.printStackTrace()
            throw e
        }
    }
}
