/*
 * Rebuilds one question's answer area inside a LinearLayout. The runtime type of info picks the
 * branch. Each branch fills a state object (listener, previous answer and, for option cards,
 * flags), builds the matching controller from it and adds the views wired to that controller. Any
 * other type, or null, leaves the container empty with a null tag.
 */
package optionui

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.gridoption.GridOptionView
import com.allaro.education.R
import com.solralor.optiontype.mathjax.MathJaxView
import testengine.options.GridOptionsInfo
import testengine.options.NormalOptionsInfo
import testengine.options.TextAnswerInfo
import java.util.regex.Pattern

/**
 * Puts the answer views of one question into the options container and wires them to listener
 * (the question screen's view model): option cards for single and multi select, the grid for
 * "2 column grid", a text field checked against the pattern mask for numeric answers. The
 * controller is kept as the container's tag.
 */
object OptionsBinder {
    @JvmStatic
    fun bind(container: LinearLayout, info: Fragment?, listener: OptionControllerBase.OptionAnswerListener?) {
        // Views and tag are cleared first so no rows or controller from an earlier question
        // survive a rebind.
        container.removeAllViews()
        container.tag = null
        val inflater = LayoutInflater.from(container.context)
        when (info) {
            is NormalOptionsInfo -> {
                // The state is filled before the controller is built from it. clearOnSelect
                // follows isSingleSelect, isDisabled follows showAnswer, and searchText starts as
                // the previous answer.
                val state = MultiSelectOptionController.MultiSelectState().also {
                    it.options = info.optionList.toMutableList()
                    it.listener = listener
                    it.clearOnSelect = info.isSingleSelect
                    it.isDisabled = info.showAnswer
                    it.searchText = info.previousAnswer
                }
                val controller = MultiSelectOptionController(container, state)
                // Each row is tagged with its option, and every row shares the controller's
                // refreshTask as its click handler. Labels count from 'A', so index 2 gets "C".
                info.optionList.forEachIndexed { index, option ->
                    val row = inflater.inflate(R.layout.item_answer_key_option_v3, container, false)
                    row.tag = option
                    row.findViewById<TextView>(R.id.optionNameView).text = ('A' + index).toString()
                    row.findViewById<MathJaxView>(R.id.mathJaxView).setContent(option.optionData, info.isLatex)
                    row.setOnClickListener(controller.refreshTask)
                    container.addView(row)
                }
                // Runs after every row has been added, so the filter sees all of them.
                controller.applyTextFilter()
                container.tag = controller
            }
            is GridOptionsInfo -> {
                val state = GridOptionController.GridOptionState().also { it.listener = listener }
                val controller = GridOptionController(container, state)
                // The builder receives ArrayList copies of rows and columns. A null gridAnswers
                // becomes an empty list.
                container.addView(
                    GridOptionView.GridOptionBuilder()
                        .context(container.context)
                        .rows(ArrayList(info.rows))
                        .columns(ArrayList(info.columns))
                        .title(info.previousAnswer)
                        .answers(ArrayList(info.gridAnswers ?: emptyList()))
                        .listener(GridAnswerListener(controller))
                        .showAnswers(info.showAnswer)
                        .build()
                )
                container.tag = controller
            }
            is TextAnswerInfo -> {
                // attachToRoot is true, so the numeric layout goes straight into the container and
                // the findViewById below can reach answerEditText.
                inflater.inflate(R.layout.item_option_numeric, container, true)
                val state = TextOptionController.TextOptionState().also {
                    it.listener = listener
                    it.previousText = info.answer.orEmpty()
                }
                val controller = TextOptionController(container, state)
                val editText = container.findViewById<EditText>(R.id.answerEditText)
                // The text is set before the watcher is attached, so restoring the previous answer
                // does not trigger the watcher.
                editText.setText(info.answer.orEmpty())
                // For a question, regex carries the pattern mask the answer must match.
                val pattern = info.regex?.takeIf { it.isNotEmpty() }?.let { Pattern.compile(it) }
                // A null or empty regex yields a null pattern, which the watcher receives as it
                // is.
                editText.addTextChangedListener(AnswerTextWatcher(controller, pattern, editText))
                container.tag = controller
            }
        }
    }
}
