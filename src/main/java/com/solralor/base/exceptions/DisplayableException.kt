package com.solralor.base.exceptions

import java.io.IOException

/**
 * A failure whose message can be shown to the user. An IOException, so that OkHttp's interceptors
 * may throw it.
 */
open class DisplayableException(message: String?) : IOException(message)
