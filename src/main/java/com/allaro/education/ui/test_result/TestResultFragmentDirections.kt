package com.allaro.education.ui.test_result

import app.testresult.ActionTestResultFragmentToAnswerKeyFragment
import app.testresult.ActionTestResultFragmentToVelreVanAnalysisFragment

/** The test result screen's actions (nav_main): to the answer key and to the topic-wise analysis. */
class TestResultFragmentDirections private constructor() {
    companion object {
        fun actionTestResultFragmentToAnswerKeyFragment(
            testId: String, deliveryId: String, testType: String, category: String,
            packageId: String = "", selectedSubjectName: String = "All", isActiveTest: Boolean = false
        ) = ActionTestResultFragmentToAnswerKeyFragment(testId, deliveryId, testType, category, packageId, selectedSubjectName, isActiveTest)

        fun actionTestResultFragmentToVelreVanAnalysisFragment(testId: String, category: String, deliveryId: String, examCategory: String) =
            ActionTestResultFragmentToVelreVanAnalysisFragment(testId, category, deliveryId, examCategory)
    }
}
