/*
 * Describes the navigation action to the test result screen. It passes the test and delivery ids,
 * names, type, categories and a response-available flag as Bundle entries.
 */
package app.exams.observers

import android.os.Bundle
import androidx.navigation.NavDirections

data class NavigateToTestResultFragment(
    val testId: String,
    val deliveryId: String,
    val category: String,
    val testName: String?,
    val testType: String,
    val examCategory: String,
    val isResponseAvailable: Boolean
) : NavDirections {
  override fun getActionId(): Int = com.allaro.education.R.id.navigate_to_testResultFragment

  override fun getArguments(): Bundle {
      // Only testName may be null here. The order of the put calls does not matter, because a
      // Bundle is read back by key.
      val result = Bundle()
      result.putString("testId", this.testId)
      result.putString("deliveryId", this.deliveryId)
      result.putString("category", this.category)
      result.putString("testName", this.testName)
      result.putBoolean("isResponseAvailable", this.isResponseAvailable)
      result.putString("testType", this.testType)
      result.putString("examCategory", this.examCategory)
      return result
    }
}
