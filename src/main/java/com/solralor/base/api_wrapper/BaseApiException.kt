/*
 * Base type for API exceptions that only subclasses can construct, passing null to
 * DisplayableException.
 */
package com.solralor.base.api_wrapper

import com.solralor.base.exceptions.DisplayableException

open class BaseApiException protected constructor(): DisplayableException(null)
