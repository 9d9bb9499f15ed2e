package com.allaro.datamanager.data_store

import t1.a_2

/**
 * The expression body returns whatever d returns for the SHOW_ANNOUNCEMENT key.
 */
internal fun a_2.setShowAnnouncement(showAnnouncement: Boolean) =
    d(DataStoreHelperImpl.SHOW_ANNOUNCEMENT, showAnnouncement)
