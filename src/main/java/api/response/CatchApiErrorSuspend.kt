/*
 * Returns the data, or passes the error to onError and yields null; an exception from onError is
 * logged.
 */
package api.response

import app.apiresponse.ApiResponse
import api.response.ApiCallState.ApiResult
import utils.Logger
import retrofit2.Response

suspend fun CatchApiErrorSuspend(
    input: ApiResult<Response<ApiResponse<Any>>>,
    onError: (suspend (Throwable) -> Unit)?,
): Response<ApiResponse<Any>>? {
    return input.data ?: try {
        // With both fields null, !! throws and is logged below.
        onError?.invoke(input.error!!)
        null
    } catch (error: Exception) {
        Logger.error("aslkdfjaskldjf", error)
        null
    }
}
