package com.allaro.datamanager.data_store

import t1.MutablePreferences

// Removes every stored preference.
fun clearDataStore(prefs: MutablePreferences) {
  prefs.c()
  prefs.a_5.clear()
}
