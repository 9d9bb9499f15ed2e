/*
 * Stores whether to show the announcement under SHOW_ANNOUNCEMENT, replacing any earlier value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setShowAnnouncement(showAnnouncement: Boolean) =
    set(DataStoreHelperImpl.SHOW_ANNOUNCEMENT, showAnnouncement)
