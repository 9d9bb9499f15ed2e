/*
 * Stores the mobile number string under the MOBILE_NUMBER key, replacing any earlier value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setMobileNumber(mobileNumber: String) =
    set(DataStoreHelperImpl.MOBILE_NUMBER, mobileNumber)
