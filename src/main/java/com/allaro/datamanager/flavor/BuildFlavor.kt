package com.allaro.datamanager.flavor

import com.allaro.datamanager.data_store.DataStoreHelper

class BuildFlavor(
    private val dataStoreHelper: DataStoreHelper
) {
    val platform: String = "cnaps-android"
    /**
     * A getter that always returns true, whatever is in the data store.
     */
    val isProd: Boolean
        get() = true
}
