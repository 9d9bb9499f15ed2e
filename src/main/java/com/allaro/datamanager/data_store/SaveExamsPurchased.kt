/*
 * Sets the purchase flag on the given profile and saves that profile; a null profile does nothing.
 */
package com.allaro.datamanager.data_store

import com.allaro.datamanager.model.profile.ProfileData

internal suspend fun DataStoreHelperImpl.saveExamsPurchased(data: ProfileData?, isExamsPurchased: Boolean) {
    data?.isExamsPurchased = isExamsPurchased

    if (data != null) {
        saveProfileData(data)
    }
}
