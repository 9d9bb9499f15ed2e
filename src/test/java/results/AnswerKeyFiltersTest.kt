/*
 * Checks how the answer-key view model narrows the submitted paper's ten answers by filter and
 * subject. It also checks what the model reports when a filter matches nothing or the server has
 * no key. Each view model starts loading when constructed, and the tests poll its filteredAnswers
 * and errorMessage flows while the main looper runs.
 */
package results

import answerkey.AnswerKey
import answerkey3.AnswerKeyViewModel
import app.ui.answerkey.AnswerKeyFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnswerKeyFiltersTest {
    private val data = SubmittedDataLayer()
    private val paper = data.paper
    private val viewModel = AnswerKeyViewModel(
        paper.dm, AnswerKeyFragmentArgs(paper.testId, paper.deliveryId, "scheduled_test", "akc", isActiveTest = true)
    )

    @After
    fun stop() = data.stop()

    private fun shown(): List<String> = viewModel.filteredAnswers.value.map { it.itemId }

    /**
     * Subject is set before filter. The wait then needs errorMessage set and a list different from
     * the last one, so each call in a row must change what is shown or it times out. For example,
     * Physics with "Errors Only" gives [q2], then "All" with Physics gives [q1, q2, q3].
     */
    private fun select(filter: String, subject: String = "All"): List<String> {
        viewModel.selectSubject(subject)
        viewModel.selectFilter(filter)
        awaitUntil { viewModel.errorMessage.value != null && shown() != previous }
        previous = shown()
        return previous
    }

    private var previous: List<String> = emptyList()

    @Test
    fun eachFilterAndSubjectNarrowsTheKeyToItsQuestions() {
        awaitUntil { shown().size == 10 }
        previous = shown()

        assertEquals(listOf("q2", "q5b", "q6"), select("Errors Only"))
        assertEquals(listOf("q4", "q8", "q9"), select("Skipped Only"))
        assertEquals(listOf("q3"), select("Tough questions you got correct"))
        assertEquals(listOf("q2"), select("Errors Only", "Physics"))
        assertEquals(listOf("q1", "q2", "q3"), select("All", "Physics"))
    }

    @Test
    fun aFilterWithNoQuestionsSaysSo() {
        // An empty errorMessage marks a finished load with no message, so the filter change below
        // is not mistaken for the first load.
        awaitUntil { shown().size == 10 && viewModel.errorMessage.value == "" }

        viewModel.selectFilter("Key Changes")
        awaitUntil { viewModel.errorMessage.value != "" }

        assertEquals(emptyList<String>(), shown())
        assertEquals("Don't have any questions with selected filters", viewModel.errorMessage.value)
    }

    @Test
    fun anAnswerKeyTheServerRefusesAsksToTryAgain() {
        // The Maths Challenge paper was never submitted, so the server has no answer key for it.
        val refused = AnswerKeyViewModel(paper.dm, AnswerKeyFragmentArgs("Tm2Ce5HwA4", "Dk7Vg3NqB4", "scheduled_test", "akc", isActiveTest = true))
        awaitUntil { !refused.errorMessage.value.isNullOrEmpty() }

        assertEquals(emptyList<AnswerKey>(), refused.filteredAnswers.value)
        assertEquals("Unable to download, please try again after sometime", refused.errorMessage.value)
    }
}
