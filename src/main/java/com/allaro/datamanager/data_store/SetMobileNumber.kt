package com.allaro.datamanager.data_store

import t1.a_2

/**
 * Passes mobileNumber unchanged under MOBILE_NUMBER, with no format or emptiness check.
 */
internal fun a_2.setMobileNumber(mobileNumber: String) =
    d(DataStoreHelperImpl.MOBILE_NUMBER, mobileNumber)
