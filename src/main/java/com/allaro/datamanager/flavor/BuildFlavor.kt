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

    /**
     * The API's base URL. A run or a test may point the app at another server (e.g. the local
     * backend replacement) with the system property [BASE_URL_PROPERTY]; otherwise production,
     * or staging when not isProd.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)
            ?: if (isProd) "https://api.service.example" else "https://api-stage.service.example/"

    companion object {
        const val BASE_URL_PROPERTY = "cnaps.api.baseUrl"
    }
}
