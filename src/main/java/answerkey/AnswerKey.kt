/*
 * Holds one question's result from an answer key as Gson parses it, with the data that depends on
 * the question type kept as a raw JsonObject. The typed grid, normal and numeric views are parsed
 * from that object on demand, and the caller picks one by question type. Paragraph questions show
 * the type stored inside their item data rather than their own questionType. The nested DiffUtil
 * callback lets a list adapter match rows by question number.
 */
package answerkey

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import core.component.registry.SolutionItem

data class AnswerKey(
	@field:SerializedName("question_number") val questionNumber:  Int,
	@field:SerializedName("item_id") val itemId:  String,
	@field:SerializedName("response_id") val responseId:  String,
	@field:SerializedName("answer_status") val answerStatus:  String,
	@field:SerializedName("subject_name") val subjectName:  String,
	@field:SerializedName("chapter_name") val chapterName:  String,
	@field:SerializedName("topic_name") val topicName:  String,
	@field:SerializedName("question_type") val questionType:  String,
	@field:SerializedName("item_data") val itemDataMap:  JsonObject,
	@field:SerializedName("question_title") val questionTitle:  String,
	@field:SerializedName("key_change_status") val keyChangeStatus:Boolean,
	@field:SerializedName("complexity") val complexityString: String,
	@field:SerializedName("student_time") val studentTime:  Long,
	@field:SerializedName("recommended_time") val recommendedTime:  Long,
	@field:SerializedName("student_score") val studentScore:  Int,
	@field:SerializedName("average_time") val averageTime:  Long,
	@field:SerializedName("max_marks") val maxScore:  Int,
	@field:SerializedName("difficulty_level") val difficultyLevel:  String,
) {

	/**
	 * Keeps only the digit characters and parses them. "Level 3" gives 3, "1-2" gives 12, and a
	 * string with no digits such as "High" gives the default of 1.
	 */
	fun getComplexityValue() : Int {
		val value = complexityString.filter { it.isDigit() }
		return if (value.isBlank())
			1
		else
			value.toInt()
	}

	/**
	 * For a paragraph question this shows the inner type read from the item data; every other
	 * question shows questionType as it is.
	 */
	val displayType : String
		get() = if (isParagraph)
			questionTypeFromData
		else
			questionType

	/**
	 * Each call runs a fresh Gson parse of itemDataMap, so every call returns a new object.
	 */
	fun getGridItemData(): GridItemData = Gson().fromJson(
		itemDataMap,
		GridItemData::class.java)

	fun getNormalItemData(): NormalItemData = Gson().fromJson(
		itemDataMap,
		NormalItemData::class.java)

	fun getNumericItemData(): NumericItemData = Gson().fromJson(
		itemDataMap,
		NumericItemData::class.java)

	/**
	 * Gives an empty string when the item data has no "paragraph" entry.
	 */
	val paragraph : String
		get() = itemDataMap["paragraph"]?.asString ?: ""

	/**
	 * Unlike paragraph, this has no fallback when the "question_type" entry is missing.
	 */
	val questionTypeFromData : String
		get() = itemDataMap.get("question_type").asString

	/**
	 * This is an exact, case-sensitive match on "Paragraph".
	 */
	val isParagraph : Boolean
		get() = questionType == "Paragraph"

	/**
	 * This is null until a caller assigns it, and JvmField exposes it to Java as a plain field.
	 */
	@JvmField
	var extraInfo : SolutionItem? = null

	/** The item data of each question type, as properties (the answer-key pager reads them so). */
	@get:JvmName("normalItemDataValue") val normalItemData get() = getNormalItemData()
	/**
	 * The JvmName renames are needed because these getters would otherwise compile to
	 * getNormalItemData() and the like, the same JVM signatures as the functions above.
	 */
	@get:JvmName("numericItemDataValue") val numericItemData get() = getNumericItemData()
	@get:JvmName("gridItemDataValue") val gridItemData get() = getGridItemData()

	/** The answer status (Correct, Wrong, Skipped ...) under the name the pager and the overview read. */
	val status get() = answerStatus

	/** The recommended time, in the minutes:seconds form the other times are shown in. */
	val prevTime: String get() = String.format(java.util.Locale.getDefault(), "%02d:%02d", recommendedTime / 60, recommendedTime % 60)

	/**
	 * Rows count as the same item when their question numbers match, so two entries with the same
	 * number would be treated as one row.
	 */
	class AnswerKeyDiffCallback : DiffUtil.ItemCallback<AnswerKey>() {
		override fun areItemsTheSame(oldItem: AnswerKey, newItem: AnswerKey): Boolean {
			return oldItem.questionNumber == newItem.questionNumber
		}

		override fun areContentsTheSame(oldItem: AnswerKey, newItem: AnswerKey): Boolean {
			return true
		}
	}
}
