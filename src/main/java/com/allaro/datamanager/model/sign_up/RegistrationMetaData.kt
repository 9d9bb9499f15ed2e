/*
 * Carries the option lists used during sign-up, mapped from JSON by Gson through the serialized
 * names, and lets them travel between Android components as a Parcelable. writeToParcel emits six
 * sections, each an int count followed by that many item records. CREATOR.createFromParcel reads
 * the same six sections back in the same order to rebuild the object. The two methods share no
 * state and stay compatible only because their section order and per-item formats match, so any
 * field added, removed or reordered must be changed in both.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegistrationMetaData(
    @SerializedName("institue_list")
    val institutionList: List<InstitutionList>,
    @SerializedName("school_type")
    val schoolType: List<PairOfNameObject>,
    @SerializedName("state_list")
    val stateList: List<PairOfNameObject>,
    @SerializedName("school_affiliated_to")
    val schoolAffiliatedTo: List<PairOfNameObject>,
    @SerializedName("about_cnaps")
    val aboutCnaps: List<PairOfNameObject>,
    @SerializedName("class_list")
    val classList: List<PairOfNameObject>
) : Parcelable {

    // Each list is written as its size followed by its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The section order here (institutions, school types, states, affiliations, about,
        // classes) must mirror createFromParcel, since the parcel holds no field names.
        parcel.writeInt(institutionList.size)
        for (item in institutionList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(schoolType.size)
        for (item in schoolType) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(stateList.size)
        for (item in stateList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(schoolAffiliatedTo.size)
        for (item in schoolAffiliatedTo) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(aboutCnaps.size)
        for (item in aboutCnaps) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(classList.size)
        for (item in classList) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the contents are marked as carrying file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationMetaData> {
            override fun createFromParcel(parcel: Parcel): RegistrationMetaData {

                // A count of 2 means two item records come next, while a count of 0 leaves the
                // list empty and moves straight on to the next section.
                val institutionListSize = parcel.readInt()
                val institutionList = mutableListOf<InstitutionList>()
                repeat(institutionListSize) {
                    // Each item's CREATOR must consume exactly the bytes its writeToParcel wrote,
                    // or every later section is read from the wrong offset.
                    val item = InstitutionList.CREATOR.createFromParcel(parcel)
                    institutionList.add(item)
                }

                val schoolTypeSize = parcel.readInt()
                val schoolType = mutableListOf<PairOfNameObject>()
                repeat(schoolTypeSize) {
                    val item = PairOfNameObject.CREATOR.createFromParcel(parcel)
                    schoolType.add(item)
                }

                val stateListSize = parcel.readInt()
                val stateList = mutableListOf<PairOfNameObject>()
                repeat(stateListSize) {
                    val item = PairOfNameObject.CREATOR.createFromParcel(parcel)
                    stateList.add(item)
                }

                val schoolAffiliatedToSize = parcel.readInt()
                val schoolAffiliatedTo = mutableListOf<PairOfNameObject>()
                repeat(schoolAffiliatedToSize) {
                    val item = PairOfNameObject.CREATOR.createFromParcel(parcel)
                    schoolAffiliatedTo.add(item)
                }

                val aboutCnapsSize = parcel.readInt()
                val aboutCnaps = mutableListOf<PairOfNameObject>()
                repeat(aboutCnapsSize) {
                    val item = PairOfNameObject.CREATOR.createFromParcel(parcel)
                    aboutCnaps.add(item)
                }

                val classListSize = parcel.readInt()
                val classList = mutableListOf<PairOfNameObject>()
                repeat(classListSize) {
                    val item = PairOfNameObject.CREATOR.createFromParcel(parcel)
                    classList.add(item)
                }

                return RegistrationMetaData(
                    institutionList,
                    schoolType,
                    stateList,
                    schoolAffiliatedTo,
                    aboutCnaps,
                    classList
                )
            }

            // Supplies the typed array the framework needs when parceling arrays of this class,
            // with every slot starting as null.
            override fun newArray(size: Int): Array<RegistrationMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
