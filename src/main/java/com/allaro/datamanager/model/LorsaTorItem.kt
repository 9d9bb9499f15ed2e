/*
 * An exam model record is filled from JSON by Gson, passed between Android components as a
 * Parcelable, and compared in RecyclerView lists through DiffUtil. writeToParcel and
 * Creator.createFromParcel use one hand-kept field order, and the phase list is stored as a count
 * followed by each item. The selectedPhase field is outside the constructor, so it is never
 * parcelled and is left out of data class equality. DiffUtils matches rows by examModelId and only
 * rebinds when the registration count, question count or purchase flag changes.
 */
package com.allaro.datamanager.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class LorsaTorItem(
    @SerializedName("exam_model_name")
    val examModelName: String,
    @SerializedName("fee")
    val examFee: String,
    @SerializedName("base_price")
    val basePrice: String,
    @SerializedName("is_discount_available")
    val isDiscountAvailable: Boolean = false,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("exam_model_id")
    val examModelId: String,
    @SerializedName("exam_image_logo")
    val examLogo: String,
    @SerializedName("exam_model_date")
    val examModelDate: String,
    @SerializedName("is_purchased")
    val isPurchased: Boolean = false,
    @SerializedName("duration")
    val duration: String = "0",
    @SerializedName("max_marks")
    val maxMarks: String = "0",
    @SerializedName("phase_list")
    val phasesList: List<ExamPhaseSelectionItem>,
    @SerializedName("total_question_count")
    val totalQuestionsCount: String = "0",
    @SerializedName("students_registered")
    val studentsRegistered: String = "0",
    @SerializedName("class")
    val examClass: String = "1st - 10th",
    @SerializedName("is_next_level_available")
    val isNextLevelAvailable: Boolean = false,
    @SerializedName("is_phases_available")
    val isPhasesAvailable: Boolean = false,
    @SerializedName("is_registration_ended")
    val isRegistrationEnded: Boolean = false
) : Parcelable {
    /**
     * Because it is declared in the body, this field is skipped by equals, hashCode, copy and
     * writeToParcel, so it comes back null after a parcel round trip.
     */
    var selectedPhase: ExamPhaseSelectionItem? = null

    /**
     * A strike is shown only when discount parses as a positive Int: "15" gives true, while "0",
     * "" and "15.5" give false because toIntOrNull returns null for the last two.
     */
    val showDiscountedValueInStrike: Boolean get() {
        discount.toIntOrNull()?.let {
            return it > 0
        }
        return false
    }

    companion object {
        // Exposed as a static field so the Android framework can find it
        @JvmField
        val CREATOR: Parcelable.Creator<LorsaTorItem> = Creator()
    }

    /**
     * Reads must match writeToParcel step for step, so a new field has to be added at the same
     * position in both methods, or later values will be read from the wrong bytes.
     */
    class Creator : Parcelable.Creator<LorsaTorItem> {
        override fun createFromParcel(parcel: Parcel): LorsaTorItem {
            val examModelName = parcel.readString()
            val examFee = parcel.readString()
            val basePrice = parcel.readString()
            // Booleans travel as an Int, with 1 for true and 0 for false, and any nonzero value
            // reads back as true.
            val isDiscountAvailable = parcel.readInt() != 0
            val discount = parcel.readString()
            val examModelId = parcel.readString()
            val examLogo = parcel.readString()
            val examModelDate = parcel.readString()
            val isPurchased = parcel.readInt() != 0
            val duration = parcel.readString()
            val maxMarks = parcel.readString()
            // The count written before the phases sets how many items are read, and parcelize's
            // generated creator rebuilds each one.
            val list = mutableListOf<ExamPhaseSelectionItem>().apply {
                repeat(parcel.readInt()) {
                    add(
                        parcelableCreator<ExamPhaseSelectionItem>().createFromParcel(parcel)
                    )
                }
            }
            val totalQuestionsCount = parcel.readString()
            val studentsRegistered = parcel.readString()
            val examClass = parcel.readString()
            val isNextLevelAvailable = parcel.readInt() != 0
            val isPhasesAvailable = parcel.readInt() != 0
            val isRegistrationEnded = parcel.readInt() != 0

            // Each !! throws a NullPointerException if a string slot was read back as null.
            return LorsaTorItem(
                examModelName!!,
                examFee!!,
                basePrice!!,
                isDiscountAvailable,
                discount!!,
                examModelId!!,
                examLogo!!,
                examModelDate!!,
                isPurchased,
                duration!!,
                maxMarks!!,
                list,
                totalQuestionsCount!!,
                studentsRegistered!!,
                examClass!!,
                isNextLevelAvailable,
                isPhasesAvailable,
                isRegistrationEnded
            )
        }
        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<LorsaTorItem?> {
            return arrayOfNulls<LorsaTorItem>(size)
        }
    }
    /**
     * Zero signals that no file descriptors or other special objects are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.examModelName)
        out.writeString(this.examFee)
        out.writeString(this.basePrice)
        out.writeInt(if (this.isDiscountAvailable) 1 else 0)
        out.writeString(this.discount)
        out.writeString(this.examModelId)
        out.writeString(this.examLogo)
        out.writeString(this.examModelDate)
        out.writeInt(if (this.isPurchased) 1 else 0)
        out.writeString(this.duration)
        out.writeString(this.maxMarks)
        // Writing the size first lets createFromParcel know how many phase items to read.
        out.writeInt(this.phasesList.size)
        phasesList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(this.totalQuestionsCount)
        out.writeString(this.studentsRegistered)
        out.writeString(this.examClass)
        out.writeInt(if (this.isNextLevelAvailable) 1 else 0)
        out.writeInt(if (this.isPhasesAvailable) 1 else 0)
        out.writeInt(if (this.isRegistrationEnded) 1 else 0)
    }

    class DiffUtils: DiffUtil.ItemCallback<LorsaTorItem>() {
        override fun areContentsTheSame(
            oldItem: LorsaTorItem,
            newItem: LorsaTorItem
        ): Boolean {
            // The strings are compared ignoring case, and changes in fields such as fee, discount
            // or name do not mark the row as changed; for example, "120" vs "121" registered
            // counts does.
            return oldItem.studentsRegistered.equals(newItem.studentsRegistered, true)
                    && oldItem.totalQuestionsCount.equals(newItem.totalQuestionsCount, true)
                    && oldItem.isPurchased == newItem.isPurchased
        }

        override fun areItemsTheSame(
            oldItem: LorsaTorItem,
            newItem: LorsaTorItem
        ): Boolean {
            // Rows count as the same item only when their examModelId strings are equal, whatever
            // else differs.
            return oldItem.examModelId == newItem.examModelId
        }

    }
}
