package network

import app.apiresponse.ApiResponse
import retrofit2.Response

/**
 * The reply's data. A failed reply throws with "message:-:code", as ResponseValidationInterceptor
 * does for a reply whose status is not "success".
 */
fun <T> Response<ApiResponse<T>>.unwrap(): T {
    val body = body()
    if (!isSuccessful || body == null) throw IllegalStateException("${message()}:-:${code()}")
    @Suppress("UNCHECKED_CAST")
    return body.data as T
}

/** The message part of an error's "message:-:code" text; blank when it has none. */
fun Throwable.toErrorMessage(): String = (message ?: "").substringBefore(":-:")
