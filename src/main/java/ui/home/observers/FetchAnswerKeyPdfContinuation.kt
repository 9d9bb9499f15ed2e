/*
 * Fetches a mock test's answer key under the view model's default loading wrapper. A successful
 * non-null document is sent into examDocumentFlow. An error result shows a failure toast only when
 * its isError flag is set, and other result types are ignored.
 */
package ui.home.observers

import app.base.utils.withLoadingDefault
import app.base.utils.ToastType
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import com.solralor.testengine.models.TestResultContractOutPut

class FetchAnswerKeyPdfContinuation(
    private val viewModel: HomeViewModel,
    private val testResult: TestResultContractOutPut?
) {

    suspend fun fetchMockTestAnswerKeyPdf() {
        viewModel.withLoadingDefault {
            // With no test result the loading block returns at once, so the repository is never
            // called.
            val testResult = testResult ?: return@withLoadingDefault

            viewModel.examRepository.fetchMockTestResult(testResult).apply {
                when (this) {
                    is ScheduledExamsSharedViewModel.SuccessResult -> {
                        result?.let {
                            viewModel.examDocumentFlow.send(it)
                        }
                    }

                    is ScheduledExamsSharedViewModel.ErrorResult -> {
                        if (isError) {
                            viewModel.showToast(
                                message,
                                ToastType.FAILURE
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
