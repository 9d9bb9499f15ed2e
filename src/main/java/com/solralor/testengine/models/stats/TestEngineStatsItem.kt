/*
 * Holds one stats row (a count, a display name and a question status) that can be passed between
 * Android components as a Parcelable and diffed in a RecyclerView list. The secondary constructor
 * reorders its arguments into the primary order. The nested DiffUtil callback uses the name as the
 * row's identity and the count as its content. writeToParcel and CREATOR must keep the same field
 * order: int, string, string.
 */
package com.solralor.testengine.models.stats

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

data class TestEngineStatsItem(
    var statsCount: Int,
    var statsName: String,
    var questionStatus: String
) : Parcelable {
    /** The test engine's form: [id] is the question status, [label] the name shown, [text] the count. */
    constructor(id: String, label: String, text: Int) : this(text, label, id)

    class TestEngineStatsItemDiffCallback : DiffUtil.ItemCallback<TestEngineStatsItem>() {
        override fun areContentsTheSame(statsItem: TestEngineStatsItem, updatedstatsItem: TestEngineStatsItem): Boolean {
            // Only the count is compared, so a row whose questionStatus changes but whose count
            // stays the same counts as unchanged and is not rebound.
            return statsItem.statsCount == updatedstatsItem.statsCount
        }

        // Rows with equal names are treated as the same item, so DiffUtil reports an update or a
        // move instead of a remove and an insert.
        override fun areItemsTheSame(statsItem: TestEngineStatsItem, updatedStatsItem: TestEngineStatsItem): Boolean {
            return statsItem.statsName == updatedStatsItem.statsName
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(this.statsCount)
        out.writeString(this.statsName)
        out.writeString(this.questionStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestEngineStatsItem> {
            override fun createFromParcel(parcel: Parcel): TestEngineStatsItem {
                // Both strings are force-unwrapped, so a parcel that holds null in either string
                // slot throws NullPointerException here.
                return TestEngineStatsItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(i: Int): Array<TestEngineStatsItem?> {
                return arrayOfNulls(i)
            }
        }
    }
}
