package com.allaro.datamanager.data_store

import t1.a_2

/**
 * Only the IS_EXAMS_PURCHASED key is passed; the profile's examsPurchased field stays unchanged.
 */
internal fun a_2.updateIsExamsPurchased(isExamsPurchased: Boolean) =
    d(DataStoreHelperImpl.IS_EXAMS_PURCHASED, isExamsPurchased)
