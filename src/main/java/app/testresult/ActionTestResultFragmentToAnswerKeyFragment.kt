/*
 * Describes one navigation action from the test result screen to the answer key screen. It carries
 * seven arguments, which the navigation library reads through getActionId and getArguments. The
 * data class also replaces its generated hashCode and toString with its own versions.
 */
package app.testresult

import android.os.Bundle
import com.allaro.education.R
import androidx.navigation.NavDirections

data class ActionTestResultFragmentToAnswerKeyFragment(
        val testId: String,
        val deliveryId: String,
        val testType: String,
        val category: String,
        val packageId: String,
        val selectedSubjectName: String,
        val isActiveTest: Boolean,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_testResultFragment_to_answerKeyFragment

    override fun getArguments(): Bundle
        = Bundle().apply {
            // Each key matches its property name, so the answer key screen must read the same
            // spellings. Because a Bundle is keyed, the order of these puts does not matter.
            putString("testId", testId)
            putString("deliveryId", deliveryId)
            putString("packageId", packageId)
            putString("testType", testType)
            putString("category", category)
            // This is stored as a boolean, so the reader must use getBoolean. A missing key reads
            // back as false.
            putBoolean("isActiveTest", isActiveTest)
            putString("selectedSubjectName", selectedSubjectName)
        }

    // isActiveTest comes before selectedSubjectName here, unlike in the constructor.
    override fun hashCode(): Int {
        // Every field that the data-class equals compares is mixed in here, so equal instances
        // still hash equally; only the field order differs.
        var result = testId.hashCode()
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + testType.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + packageId.hashCode()
        // A true flag turns a running result r into 31*r+1, and false turns it into 31*r.
        result = 31 * result + (if (isActiveTest) 1 else 0)
        result = 31 * result + selectedSubjectName.hashCode()
        return result
    }

    /**
     * Fields are listed in the same order as in hashCode, not in constructor order.
     */
    override fun toString(): String =
        "ActionTestResultFragmentToAnswerKeyFragment(testId=$testId, deliveryId=$deliveryId, testType=$testType, " +
            "category=$category, packageId=$packageId, isActiveTest=$isActiveTest, " +
            "selectedSubjectName=$selectedSubjectName)"
}
