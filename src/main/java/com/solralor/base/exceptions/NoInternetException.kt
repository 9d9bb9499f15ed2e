package com.solralor.base.exceptions

/**
 * No network (a 504, also OkHttp's answer to an uncached only-if-cached request).
 */
class NoInternetException : DisplayableException(null)
