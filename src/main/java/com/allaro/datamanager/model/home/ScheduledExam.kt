/*
 * Holds a list of purchased exams and one available exam, filled from JSON through Gson's
 * serialized names and passed between Android components as a Parcelable. writeToParcel writes a
 * count, then each purchased exam, then the available exam, and Creator.createFromParcel reads
 * them back in that same order, so both sides must change together.
 */
package com.allaro.datamanager.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledExam(
		@field:SerializedName("purchased_exam_list")
		val purchasedExams: List<AvailableExam>,

		@field:SerializedName("available_exam")
		val availableExam: AvailableExam
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The count comes first so createFromParcel knows how many list entries come before the
		// available exam; for example, two purchases write 2 and then both entries.
		dest.writeInt(this.purchasedExams.size)
		for (state in purchasedExams) {
			state.writeToParcel(dest, flags)
		}
		this.availableExam.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ScheduledExam> {
		override fun createFromParcel(source: Parcel): ScheduledExam {
			val size = source.readInt()
			val list = ArrayList<AvailableExam>(size)
			repeat(size) {
				list.add(AvailableExam.CREATOR.createFromParcel(source))
			}
			val availableExam = AvailableExam.CREATOR.createFromParcel(source)
			return ScheduledExam(list, availableExam)
		}

		override fun newArray(size: Int): Array<ScheduledExam?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ScheduledExam> = Creator()
	}
}
