/*
 * Maps a test section and its question list from JSON through Gson, with a cap on answered
 * questions. A second constructor builds a placeholder section.
 */
package app.exam.model

import com.google.gson.annotations.SerializedName

class Section {

    @SerializedName("section_id")
    var sectionId: String

    @SerializedName("test_id")
    private val testId: String

    @SerializedName("section_name")
    var sectionName: String

    @SerializedName("instructions")
    private var instructions: String? = null

    @SerializedName("question_list")
    var questionList: MutableList<Question>? = null

    @SerializedName("max_question_limit")
    var maxAnsweredLimit: Int = 0

    /**
     * Builds a placeholder whose id and name are both "All Sections", with an empty testId field,
     * no questions and a zero limit.
     */
    constructor(testId: String) {
        this.testId = ""
        this.sectionId = "All Sections"
        this.sectionName = "All Sections"
        instructions = null
        questionList = null
        maxAnsweredLimit = 0
    }
    /**
     * This no-arg constructor lets Gson instantiate the class. Ids and names start empty until the
     * JSON fills them.
     */
    constructor() {
        testId = ""
        sectionId = ""
        sectionName = ""
    }

}
