package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

// Removes every stored preference.
fun clearDataStore(prefs: MutablePreferences) {
  prefs.clear()
}
