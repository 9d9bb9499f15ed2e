/*
 * Stores the OS version string under OS_VERSION, replacing any earlier value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setOsVersion(osVersion: String) =
    set(DataStoreHelperImpl.OS_VERSION, osVersion)
