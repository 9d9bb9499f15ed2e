/*
 * Models one exam entry on the home screen as Gson reads it from JSON, and turns the raw status,
 * date and countdown fields into the text and flags the UI shows. The formatted date, button text,
 * enable flag and certificate checks are all computed again on each read from paperStatus,
 * daysLeft, timeLeftInMilliSeconds and certificateDetails. The class makes itself Parcelable by
 * hand: writeToParcel and Creator.createFromParcel must handle the same fields in the same order.
 * DiffUtils gives a list adapter two checks: same item by examModelId, and same contents by
 * comparing the derived display values.
 */
package com.allaro.datamanager.model.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import dateutil.DateFormats
import kotlinx.parcelize.parcelableCreator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class AvailableExam(
    @SerializedName("exam_model_id")
    val examModelId: String,
    @SerializedName("exam_model_name")
    val examModelName: String,
    @SerializedName("exam_model_logo")
    val examModelLogo: String,
    @SerializedName("test_id")
    val testId: String,
    @SerializedName("delivery_id")
    val deliveryId: String,
    @SerializedName("exam_name")
    val examName: String,
    @SerializedName("exam_date")
    val _examDate: String,
    @SerializedName("start_time")
    val _startTime: String? = "",
    @SerializedName("end_time")
    val _endTime: String,
    @SerializedName("paper_status")
    val paperStatus: String = "",
    @SerializedName("total_questions")
    val totalQuestionsText: String?,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("max_marks")
    val maxMarks: String,
    @SerializedName("total_duration_in_mins")
    val totalDurationInMinsText: String?,
    @SerializedName("total_marks")
    val totalMarks: Int,
    @SerializedName("exam_pattern_url")
    val examPatternUrl: String?,
    @SerializedName("exam_syllabus_url")
    val examSyllabusUrl: String,
    @SerializedName("sample_paper_url")
    val samplePaperUrl: String,
    @SerializedName("sample_delivery_id")
    val sampleDeliveryId: String,
    @SerializedName("sample_test_id")
    val sampleTestId: String,
    @SerializedName("model_paper_list")
    val modelQuestionPaperList: List<String>,
    @SerializedName("instruction_list")
    val instructionList: List<String>,
    @SerializedName("mock_test")
    val mockTest: MockTest,
    @SerializedName("category")
    val category: String,
    @SerializedName("exam_category")
    val examCategory: String,
    @SerializedName("days_left")
    val daysLeft: Int = -1,
    @SerializedName("time_left")
    val timeLeftInMilliSeconds: Long = 0L,

    @SerializedName("certificate_details")
    val certificateDetails: CertificateDetails?,
    @SerializedName("is_level_two")
    val isLevelTwo: Boolean = false,
    @SerializedName("is_selected_for_level_two")
    val isSelectedForLevelTwo: Boolean = false,
    @SerializedName("is_sytarel_enabled")
    val isSytarelEnabled: Boolean = false
) : Parcelable {
    // This is declared in the class body, not in the constructor, so it is not written to the
    // parcel, not part of equals, hashCode or copy, and not compared by DiffUtils.
    var highlightItem = false
    // True when the status does not contain "submitted". A submitted test gets true only if a
    // certificate is available. Any status containing that substring counts as submitted.
    val showPracticeMockTestView: Boolean
        get() {
            return !paperStatus.lowercase(Locale.ENGLISH)
                .contains("submitted", ignoreCase = true) || isCertificateAvailable()
        }

    // Converts the raw "yyyy-MM-dd" exam date into "dd MMM, yyyy"
    val examDate: String?
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(_examDate)
            ?.let { SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(it) }

    // The date is parsed again on every call and the result is not cached.
    fun getEndTime(): Date? = DateFormats.parse(_endTime)

    fun getStartTime(): Date? = DateFormats.parse(_startTime)

    // A blank or null text gives 0, "30" gives 30, and a non-numeric text such as "30 min" throws
    // NumberFormatException. The same holds for totalQuestions.
    val totalDurationInMins: Int get() = if (totalDurationInMinsText.isNullOrBlank()) 0 else totalDurationInMinsText.toInt()
    val totalQuestions: Int get() = if (totalQuestionsText.isNullOrBlank()) 0 else totalQuestionsText.toInt()

    // Null certificateDetails gives false, and available details on a test that is not submitted
    // also give false.
    fun isCertificateAvailable() = certificateDetails?.isCertificateAvailable == true && isTestSubmitted()
    // Matching is by substring. The lowercase step uses a different locale than isTestSubmitted,
    // but with ignoreCase both give the same answer for these ASCII words.
    fun isTestExpired() = paperStatus.lowercase(Locale.ENGLISH).contains("expired", ignoreCase = true)
    fun isTestSubmitted() = paperStatus.lowercase(Locale.ROOT).contains("submitted", ignoreCase = true)

    val takeTestButtonText: String
        get() {
            // Unlike the contains checks above, this matches the whole lowercased status exactly.
            // "STARTED" gives "Take test", and any unlisted status gives an empty string.
            return when (paperStatus.lowercase(Locale.ENGLISH)) {
                "not_started" -> {

                    // When days remain, the start time is formatted as a date. If the start time
                    // does not parse, dateStr is null and the button text is empty.
                    val dateStr: String? = if (daysLeft > 0) getStartTime()?.let { DateFormats.format("dd MMM, yyyy", it) }
                    else {
                        // The Long millisecond count is split into hours, minutes and seconds.
                        // Hours are taken mod 24, so whole days drop out: 90,000,000 ms (25 h)
                        // gives 1 hour. For 3,723,000 ms the result is "1 hours 2 mins 3 sec". For
                        // 1 h 0 m 5 s (3,605,000 ms) no pair test passes, so the text is "1 hours"
                        // and the seconds are dropped.
                        val diffHours: Int = ((timeLeftInMilliSeconds / (1000 * 60 * 60)) % 24).toInt()
                        val diffMin: Int = ((timeLeftInMilliSeconds / (1000 * 60)) % 60).toInt()
                        val diffSecond: Int = ((timeLeftInMilliSeconds / 1000) % 60).toInt()
                        if (diffHours > 0 && diffMin > 0 && diffSecond > 0) "$diffHours hours $diffMin mins $diffSecond sec"
                        else if (diffHours > 0 && diffMin > 0) "$diffHours hours $diffMin mins"
                        else if (diffMin > 0 && diffSecond > 0) "$diffMin mins $diffSecond sec"
                        else if (diffHours > 0) "$diffHours hours"
                        else if (diffMin > 0) "$diffMin mins"
                        else if (diffSecond > 0) "$diffSecond sec"
                        else "0 hours 0 mins 0 sec"
                    }

                    // The countdown branch always yields a non-empty string, so the text is empty
                    // only when the date path returned null.
                    if (!dateStr.isNullOrBlank()) "Take Test on $dateStr"
                    else ""
                }

                "started" -> "Take test"
                "in_progress" -> if (examCategory == "missed_test") "Resume Missed Test" else "Resume"
                "submitted" -> if (examCategory == "missed_test") "View Missed Test Result" else "View Result"
                "expired" -> "Attempt Missed Test"
                else -> ""
            }
        }

    // "not_started" and any unknown status return false. The countdown text from
    // takeTestButtonText is therefore paired with false.
    fun enableTakeTestButton(): Boolean {
        return paperStatus.lowercase(Locale.ENGLISH) == "started" ||
                paperStatus.lowercase(Locale.ENGLISH) == "in_progress" ||
                paperStatus.lowercase(Locale.ENGLISH) == "submitted" ||
                paperStatus.lowercase(Locale.ENGLISH) == "expired"
    }

    // Returns 0 because nothing written to the parcel is a file descriptor.
    override fun describeContents(): Int = 0

    // The order of these writes is the parcel format, and createFromParcel must read in exactly
    // this order. Nullable strings are written directly because writeString accepts null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(examModelId)
        dest.writeString(examModelName)
        dest.writeString(examModelLogo)
        dest.writeString(testId)
        dest.writeString(deliveryId)
        dest.writeString(examName)
        dest.writeString(_examDate)
        dest.writeString(_startTime)
        dest.writeString(_endTime)
        dest.writeString(paperStatus)
        dest.writeString(totalQuestionsText)
        dest.writeString(duration)
        dest.writeString(maxMarks)
        dest.writeString(totalDurationInMinsText)
        dest.writeInt(totalMarks)
        dest.writeString(examPatternUrl)
        dest.writeString(examSyllabusUrl)
        dest.writeString(samplePaperUrl)
        dest.writeString(sampleDeliveryId)
        dest.writeString(sampleTestId)
        dest.writeStringList(modelQuestionPaperList)
        dest.writeStringList(instructionList)
        // MockTest is written inline with no type header, and the Creator reads it back with
        // parcelableCreator<MockTest>(), so both sides must agree on its type.
        mockTest.writeToParcel(dest, flags)
        dest.writeString(category)
        dest.writeString(examCategory)
        dest.writeInt(daysLeft)
        dest.writeLong(timeLeftInMilliSeconds)
        // A 0 or 1 flag records whether certificateDetails is present, so the reader knows whether
        // a body follows.
        if (certificateDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            certificateDetails.writeToParcel(dest, flags)
        }
        // The three booleans are stored as 1 or 0, and the Creator turns any non-zero value back
        // into true.
        dest.writeInt(if (isLevelTwo) 1 else 0)
        dest.writeInt(if (isSelectedForLevelTwo) 1 else 0)
        dest.writeInt(if (isSytarelEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableExam> = Creator()
    }

    class Creator : Parcelable.Creator<AvailableExam> {
        /**
         * Reads values positionally in the same order writeToParcel wrote them. The values at
         * positions 8, 11, 14 and 16 (start time, question count, duration text, pattern URL) stay
         * nullable. Each value read with !! throws NullPointerException if a null comes back.
         */
        override fun createFromParcel(parcel: Parcel): AvailableExam =
            with(parcel) {
                AvailableExam(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcelableCreator<MockTest>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    when (readInt()) {
                        // Any non-zero flag means a CertificateDetails body follows in the parcel.
                        0 -> null
                        else -> parcelableCreator<CertificateDetails>().createFromParcel(parcel)
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

        /**
         * Allocates an all-null array of the requested size for Parcel's array helpers.
         */
        override fun newArray(size: Int): Array<AvailableExam?> {
            return arrayOfNulls(size)
        }
    }


    class DiffUtils : DiffUtil.ItemCallback<AvailableExam>() {
        override fun areItemsTheSame(
            oldItem: AvailableExam,
            newItem: AvailableExam
        ): Boolean {
            // Two entries with the same examModelId count as the same row even if testId or
            // deliveryId differ.
            return oldItem.examModelId == newItem.examModelId
        }

        override fun areContentsTheSame(
            oldItem: AvailableExam,
            newItem: AvailableExam
        ): Boolean {
            // Derived values such as takeTestButtonText and enableTakeTestButton are compared, so
            // a status change or a countdown tick counts as a content change even though
            // paperStatus and timeLeftInMilliSeconds are not compared directly. Changes only to
            // fields outside this list, such as testId or highlightItem, do not count.
            return oldItem.examModelId == newItem.examModelId &&
                    oldItem.examModelLogo == newItem.examModelLogo &&
                    oldItem.examModelName == newItem.examModelName &&
                    oldItem.examName == newItem.examName &&
                    oldItem._examDate == newItem._examDate &&
                    oldItem._startTime == newItem._startTime &&
                    oldItem._endTime == newItem._endTime &&
                    oldItem.totalQuestions == newItem.totalQuestions &&
                    oldItem.duration == newItem.duration &&
                    oldItem.totalMarks == newItem.totalMarks &&
                    oldItem.showPracticeMockTestView == newItem.showPracticeMockTestView &&
                    oldItem.isCertificateAvailable() == newItem.isCertificateAvailable() &&
                    oldItem.takeTestButtonText == newItem.takeTestButtonText &&
                    oldItem.isTestExpired() == newItem.isTestExpired() &&
                    oldItem.isTestSubmitted() == newItem.isTestSubmitted() &&
                    oldItem.enableTakeTestButton() == newItem.enableTakeTestButton()
        }

    }
}
