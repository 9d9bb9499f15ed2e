/*
 * Navigation directions to the test result screen, carrying the test's ids, category, name, type,
 * exam category and response flag as bundle arguments under fixed string keys.
 */
package ui.home.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

 data class TestResultNavigationAction(
  val testId: String,
  val deliveryId: String,
  val category: String,
  val testName : String?,
  val testType : String,
  val examCategory : String,
  val responseAvailable : Boolean
    ) : NavDirections {

        override fun getActionId(): Int = R.id.navigate_to_testResultFragment

        override fun getArguments(): Bundle = Bundle().apply {
                putString("testId", testId)
                putString("deliveryId", deliveryId)
                putString("category", category)
                // The responseAvailable property is stored under the key isResponseAvailable, and
                // the receiving screen must read it by that name.
                putBoolean("isResponseAvailable",responseAvailable)
                // testName may be null, and putString then stores a null value under the key.
                putString("testName", testName)
                putString("testType", testType)
                putString("examCategory", examCategory)

            }

        override fun toString(): String =
            "NavigateToTestResultFragment(testId=$testId, deliveryId=$deliveryId, category=$category, " +
                "testName=$testName, testType=$testType, examCategory=$examCategory, " +
                "isResponseAvailable=$responseAvailable)"
    }
