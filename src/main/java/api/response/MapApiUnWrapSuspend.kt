/*
 * Emits unwrapped response data after sending onSuccess a message; any exception from unwrapping
 * or onSuccess goes to onError and nothing is emitted.
 */
package api.response

import api.extensions.errorMessage
import api.extensions.unwrapData
import app.apiresponse.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun MapApiUnWrapSuspend(
    input: FlowCollector<Any?>,
    response: Response<ApiResponse<Any>>?,
    onError: (suspend (Throwable) -> Unit)?,
    onSuccess: (suspend (String) -> Unit)?,
) {
    val data: Any?
    try {
        data = response?.unwrapData()
        if (onSuccess != null) {
            val message =
                response?.errorMessage() ?: "Something went wrong. Please try again after some time."
            onSuccess.invoke(message)
        }
    } catch (error: Exception) {
        onError?.invoke(error)
        return
    }
    // A null response emits null.
    input.emit(data)
}
