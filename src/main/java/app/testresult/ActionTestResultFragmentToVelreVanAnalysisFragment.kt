package app.testresult

import android.os.Bundle
import com.allaro.education.R
import f2.NavDirections

data class ActionTestResultFragmentToVelreVanAnalysisFragment(
        val testId: String,
        val category: String,
        val deliveryId: String,
        val examCategory: String,
) : NavDirections{

    override val actionId: Int = R.id.action_testResultFragment_to_velreVanAnalysisFragment

    override val arguments: Bundle
        get() {
      return  Bundle().apply {
            putString("testId",testId)
            putString("category",category)
            putString("deliveryId",deliveryId)
            putString("examCategory",examCategory)
        }
    }
}
