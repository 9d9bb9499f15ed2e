package com.solralor.base.exceptions

/**
 * A 401 reply: the session has ended; no toast is shown for it.
 */
class AuthenticationException : DisplayableException(null)
