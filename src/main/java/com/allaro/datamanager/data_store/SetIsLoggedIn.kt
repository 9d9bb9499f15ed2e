/*
 * Stores the login flag under the LOGGED_IN key, replacing any earlier value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setIsLoggedIn(isLoggedIn: Boolean) =
    set(DataStoreHelperImpl.LOGGED_IN, isLoggedIn)
