/*
 * Checks how an AnswerKey parsed by Gson presents a numeric item and a paragraph item, each built
 * from a JSON string.
 */
package answerkey

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testengine.options.TextAnswerInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnswerKeyTest {

    /**
     * itemData is pasted in raw, so it must itself be valid JSON. The question number 3 and
     * complexity "Level 2" are the same for every item.
     */
    private fun item(type: String, itemData: String) = Gson().fromJson(
        """{"question_number":3,"question_type":"$type","item_data":$itemData,"complexity":"Level 2"}""",
        AnswerKey::class.java
    )

    @Test
    fun aNumericKeyShowsTheStudentsAnswerBesideTheKey() {
        val key = item("Numeric", """{"title":"t","question_data":"2+2?","latex_syntax_status":false,
            "answer_key":"4","user_answer":"5"}""")

        val info = key.getNumericItemData().scope as TextAnswerInfo

        assertEquals("5", info.answer)
        assertEquals("4", info.correctAnswer)
        assertTrue(info.showResult)
        assertEquals("Not mentioned", key.getNumericItemData().name)
    }

    @Test
    fun aParagraphShowsTheTypeOfItsSubQuestion() {
        val key = item("Paragraph", """{"question_type":"Single select","paragraph":"Read this"}""")

        // A paragraph reports the type of its sub-question from item_data, not "Paragraph".
        assertEquals("Single select", key.displayType)
        // complexity "Level 2" gives 2.
        assertEquals(2, key.getComplexityValue())
    }
}
