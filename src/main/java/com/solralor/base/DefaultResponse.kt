package com.solralor.base

import android.os.Parcelable
import kc.b_2
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a response missing any key still builds.
 */
@Parcelize
data class DefaultResponse(
    @b_2("message") var message: String? = null,
    @b_2("status") var status: String? = null,
    @b_2("errorCode") var errorCode: String? = null,
) : Parcelable
