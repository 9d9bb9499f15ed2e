package ui.home.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.home.HomeFragment

/**
 * A passed level-two exam opens the level-completed dialog; its buttons answer through the
 * fragment results that HomeFragment listens for.
 */
suspend fun collectLevelTwoResults(fragment: HomeFragment) {
    val channel = fragment.viewModel.levelTwoResultFlow
    try {
        for (levelResult in channel) {
            fragment.findNavController().navigate(R.id.levelCompletedDialogFragment, Bundle(), null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}
