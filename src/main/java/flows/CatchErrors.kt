package flows

import api.response.ApiCallState.ApiResult
import api.response.CatchApiErrorSuspend
import api.response.MapApiUnWrapSuspend
import app.apiresponse.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import retrofit2.Response

/**
 * Unwraps an ApiCallState response stream (ApiCallState.observeResponse) into its data. A failed
 * call or a reply that can't be unwrapped goes to [onError]; a failed call then emits null. The
 * value is emitted outside MapApiUnWrapSuspend's catch, so a downstream abort (first()) or a
 * cancellation is not taken for an API error.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResult<Response<ApiResponse<T>>>>.catchErrors(onError: suspend (Throwable) -> Unit): Flow<T?> =
    transform { result ->
        var data: Any? = null
        val response = CatchApiErrorSuspend(result as ApiResult<Response<ApiResponse<Any>>>, onError)
        MapApiUnWrapSuspend(FlowCollector { data = it }, response, onError, null)
        emit(data as T?)
    }
