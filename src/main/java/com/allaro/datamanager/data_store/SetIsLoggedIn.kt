package com.allaro.datamanager.data_store

import t1.a_2

/**
 * Forwards the flag with the LOGGED_IN key; no value is checked here.
 */
internal fun a_2.setIsLoggedIn(isLoggedIn: Boolean) =
    d(DataStoreHelperImpl.LOGGED_IN, isLoggedIn)
