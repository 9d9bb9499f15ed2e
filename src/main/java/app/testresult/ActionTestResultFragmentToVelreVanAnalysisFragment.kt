/*
 * Describes the navigation action from the test result screen to the analysis screen. getActionId
 * names the action, and getArguments packs the four string properties into a Bundle under keys
 * equal to their names.
 */
package app.testresult

import android.os.Bundle
import com.allaro.education.R
import androidx.navigation.NavDirections

data class ActionTestResultFragmentToVelreVanAnalysisFragment(
        val testId: String,
        val category: String,
        val deliveryId: String,
        val examCategory: String,
) : NavDirections{

    override fun getActionId(): Int = R.id.action_testResultFragment_to_velreVanAnalysisFragment

    override fun getArguments(): Bundle
        {
      return  Bundle().apply {
            putString("testId",testId)
            putString("category",category)
            putString("deliveryId",deliveryId)
            putString("examCategory",examCategory)
        }
    }
}
