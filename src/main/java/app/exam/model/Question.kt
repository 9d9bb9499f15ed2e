/*
 * Maps a question from JSON through Gson. A question can carry a text body and paragraph,
 * select-type options or grid rows and columns, and nested sub-questions of the same shape. It
 * offers a clone and read-only aliases named for a layout binding.
 */
package app.exam.model

import app.grid.GridOption
import com.google.gson.annotations.SerializedName
import testengine.options.Option

/**
 * Both constructor parameters have defaults, so a no-arg constructor exists. Gson can use it, and
 * the body initializers then run.
 */
class Question(
    @SerializedName("latex_syntax_status")
    var isLatexSyntaxEnabled: Boolean = false,
    @SerializedName("should_sink_to_server")
    var isShouldSinkToServer: Boolean = false
) : Cloneable {
    @SerializedName("spent_time")
    var isTimeSpent: Boolean = false

    @SerializedName("columns")
    var optionsGridTypeColumnsList: MutableList<GridOption>? = null
    @SerializedName("rows")
    var optionsGridTypeRowsList: MutableList<GridOption>? = null
    @SerializedName("option_list")
    var optionsSelectTypeList: MutableList<Option>? = null
    @SerializedName("paragraph")
    var paragraph: String? = null
    @SerializedName("pattern_mask")
    var patternMask: String? = null
    @SerializedName("question_data")
    var questionData: String? = null
    /**
     * A lateinit property; reading it before Gson or code assigns it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("question_id")
    lateinit var questionId: String
    @SerializedName("question_displayed_id")
    var questionNumber: Int = 0
    @SerializedName("question_status")
    var questionStatus: String? = null
    @SerializedName("type")
    var questionType: String? = null
    @SerializedName("response_identifier")
    var responseIdentifier: String? = null
    @SerializedName("section_id")
    private var sectionId: String? = null
    /**
     * Each nested item is a full Question, parsed with the same field mapping.
     */
    @SerializedName("sub_question_list")
    var subQuestionsList: MutableList<Question>? = null
    @SerializedName("title")
    private var title: String? = null

    /**
     * Object.clone makes a shallow copy, so the option, grid and sub-question lists stay shared
     * between the original and the copy.
     */
    public override fun clone(): Any {
        return super.clone() as Question
    }

    /** The names the tablet question binding (TestEngineFragmentBinding) reads these under. */
    fun isMath() = isLatexSyntaxEnabled
    /**
     * These are computed getters with no backing field, so Gson, which works on fields, neither
     * writes nor reads them.
     */
    val text get() = questionData
    val extraText get() = paragraph
    val number get() = questionNumber
}
