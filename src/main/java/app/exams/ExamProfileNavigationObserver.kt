/*
 * Navigates to the profile screen, with an empty Bundle and no options, for each value from
 * resultChannel. The value is ignored, and errors are logged and rethrown.
 */
package app.exams

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment

internal suspend fun LorsaTorFragment.examProfileNavigationObserver() {
    try {
        for (event in viewModel.resultChannel) {
            findNavController().navigate(R.id.navigate_to_ProfileScreen, Bundle(), null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}
