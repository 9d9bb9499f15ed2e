/*
 * Navigates to the level-completed dialog destination whenever the level-two result source emits,
 * without using the result value itself.
 */
package app.exams.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observeLevelCompletedDialog() {
    val levelResults = viewModel.levelTwoResultFlow
    try {
        for (levelResult in levelResults) {
            // The destination gets an empty argument bundle and no navigation options.
            findNavController().navigate(
                R.id.display_level_completed_dialog,
                Bundle(),
                null
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}
