package binding

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.allaro.education.R
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout of the project, on a phone and on a landscape tablet, the mapped ones through their
 * bindings: no visible button shows no word (a checkbox or image button no description) and no visible input
 * field no hint, apart from the controls whose words the code gives them at run time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ControlWordsTest {
    /** Layout: the controls (binding field or id) whose text or hint a binding, adapter or dialog builder sets. */
    private val wordedByCode = mapOf(
        "bottom_sheet_exam" to setOf("startButton", "takeTestButton"),
        "chip_choice" to setOf("Chip"),
        "common_exam_selection" to setOf("mPayButton"),
        "common_exam_selection_bottom_layout" to setOf("payButton"),
        "fragment_create_password" to setOf("actionButton", "editTextTextPerson3", "editTextTextPerson4"),
        "fragment_enter_mobile_no" to setOf("editText"),
        "fragment_exam_selection" to setOf("mPayButton", "payButton"),
        "fragment_exams" to setOf("payButton"),
        "fragment_payment_successfull" to setOf("actionButton"),
        "fragment_syllabus" to setOf("submitButton"),
        "fragment_test_engine_thank_you" to setOf("markButton"),
        "item_exam" to setOf("button"),
        "item_scheduled_exam" to setOf("takeTestButton"),
        "view_tab_button_light" to setOf("MaterialButton"),
    )

    @Test
    fun everyVisibleButtonShowsAWordAndEveryFieldAHint() {
        val failures = sortedSetOf<String>()
        for (qualifiers in listOf("", "+sw720dp-land")) {
            if (qualifiers.isNotEmpty()) RuntimeEnvironment.setQualifiers(qualifiers)
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cnaps)
            val inflater = layoutInflater(context)
            for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }) {
                val layout = R.layout::class.java.getField(name).getInt(null)
                val parent = FrameLayout(context)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
                val fields = IdentityHashMap<View, String>().also { if (binding != null) collectFields(binding, it) }
                val blank = mutableListOf<String>()
                walk(binding?.root ?: inflater.inflate(layout, parent, false), fields, blank)
                blank.filter { it !in wordedByCode[name].orEmpty() }.forEach { failures += "$qualifiers $name: $it" }
            }
        }
        assertEquals(emptyList<String>(), failures.toList())
    }

    /** Collects the visible controls under view that show no word or hint, by binding field name, id or class. */
    private fun walk(view: View, fields: Map<View, String>, blank: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        val wordless = when (view) {
            is ImageButton -> view.contentDescription.isNullOrBlank()
            is EditText -> view.text.isNullOrBlank() && view.hint.isNullOrBlank() && inputLayout(view)?.hint.isNullOrBlank()
            is CompoundButton -> view.text.isNullOrBlank() && view.contentDescription.isNullOrBlank()
            is Button -> view.text.isNullOrBlank()
            else -> false
        }
        if (wordless) blank += fields[view]
            ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), fields, blank)
    }

    private fun inputLayout(view: View): TextInputLayout? =
        generateSequence(view.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()

    /** Names each view a binding (or a binding it includes) holds by its field. */
    private fun collectFields(binding: ViewDataBinding, into: MutableMap<View, String>) {
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                when (val value = field.get(binding)) {
                    is View -> into.putIfAbsent(value, field.name)
                    is ViewDataBinding -> if (value !== binding) collectFields(value, into)
                }
            }
            type = type.superclass
        }
    }
}
