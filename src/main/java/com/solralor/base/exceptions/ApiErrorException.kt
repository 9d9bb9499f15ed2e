package com.solralor.base.exceptions

/**
 * A reply that failed validation; errorMessage is "message:-:code".
 */
class ApiErrorException(val errorMessage: String) : DisplayableException(errorMessage)
