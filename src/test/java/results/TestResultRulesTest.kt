/*
 * Tests the result view model alone on the data layer. Once its question analysis loads, selecting
 * a subject name swaps selectedSubjectState to that subject's correct and incorrect counts.
 */
package results

import app.testresult.TestResultFragmentArgs
import app.testresult.TestResultViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestResultRulesTest {
    private val data = SubmittedDataLayer()
    private val paper = data.paper
    private val viewModel = TestResultViewModel(
        paper.dm, TestResultFragmentArgs(paper.testId, paper.deliveryId, "akc", "scheduled_test", "Paper 1", "scheduled_test", true)
    )

    @After
    fun stop() = data.stop()

    @Test
    fun aSubjectChipSelectsThatSubjectsCountsAndAnUnknownOneNone() {
        awaitUntil { viewModel.questionAnalysisFlow.value != null }
        assertEquals(listOf("All Subjects", "Physics", "Chemistry", "Mathematics"), runBlocking { viewModel.subjectNamesFlow.first() })

        viewModel.selectSubject("Physics")
        // Physics is q1 to q3: q1 and q3 right, q2 wrong; all subjects give the paper's 4 right
        // and 3 wrong.
        assertEquals(2L to 1L, viewModel.selectedSubjectState.value!!.let { it.correct to it.incorrect })
        viewModel.selectSubject("All Subjects")
        assertEquals(4L to 3L, viewModel.selectedSubjectState.value!!.let { it.correct to it.incorrect })
        viewModel.selectSubject("Biology")
        // A name not in the subject list yields null, not zero counts.
        assertNull(viewModel.selectedSubjectState.value)
    }
}
