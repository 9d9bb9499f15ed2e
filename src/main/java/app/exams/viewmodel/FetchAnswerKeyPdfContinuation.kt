/*
 * Fetches the mock test result for a given TestResultContractOutPut through examRepository, inside
 * a viewModelScope coroutine wrapped in withLoadingDefault. A null input does nothing.
 */
package app.exams.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.utils.ToastType
import app.base.utils.withLoadingDefault
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import com.solralor.testengine.models.TestResultContractOutPut
import kotlinx.coroutines.launch

fun ExamsViewModel.fetchMockTestAnswerKeyPDF(
    testResult: TestResultContractOutPut?
) = viewModelScope.launch {
    withLoadingDefault {
        val mockTestResult = testResult
        if (mockTestResult != null) {

            when (val result = examRepository.fetchMockTestResult(mockTestResult)) {

                is ScheduledExamsSharedViewModel.SuccessResult -> {
                    result.result?.apply {
                        examFlowA.send(this)
                    }
                }

                is ScheduledExamsSharedViewModel.ErrorResult -> {
                    // An ErrorResult whose isError is false ends silently, with no toast.
                    if (result.isError) {
                        showToast(result.message, ToastType.FAILURE)
                    }
                }
            }

        }
    }
}
