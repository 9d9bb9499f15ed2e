package com.solralor.testengine.ui.test_report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.allaro.education.R
import com.solralor.testengine.models.TestResultContractOutPut

/**
 * The combined (AKC / BKC) report's host: shows TestReportFragment for the test in the intent's
 * extras (test_id, delivery_id, exam_category, testName).
 */
class TestReportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testreport)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, TEST_REPORT_SCREEN)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val TEST_REPORT_SCREEN = "com.solralor.testengine.ui.test_report.fragment.TestReportFragment"

        /** Opens the report of the submission that the test engine handed back (its thank-you screen's "view result"). */
        @JvmStatic
        fun intent(context: Context, result: TestResultContractOutPut): Intent =
            Intent(context, TestReportActivity::class.java).putExtras(bundleOf(
                "test_id" to result.testId, "delivery_id" to result.deliveryId,
                "exam_category" to result.examCategory, "testName" to result.testName
            ))
    }
}
