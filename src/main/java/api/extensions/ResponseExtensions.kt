package api.extensions

import app.apiresponse.ApiResponse
import com.solralor.base.exceptions.ApiErrorException
import retrofit2.Response

/**
 * The reply's data; a failed reply or one without a body throws ApiErrorException with
 * "message:-:errorCode", as ResponseValidationInterceptor does.
 */
fun <T> Response<ApiResponse<T>>.unwrapData(): T? {
    val body = body()
    if (!isSuccessful || body == null) throw ApiErrorException("${errorMessage() ?: message()}:-:${code()}")
    return body.data
}

/** The envelope's message, or null when the reply has no body. */
fun <T> Response<ApiResponse<T>>.errorMessage(): String? = body()?.message
