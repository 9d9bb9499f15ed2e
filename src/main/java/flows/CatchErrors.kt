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
 * call or a reply that can't be unwrapped goes to [onError]; a failed call then emits null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResult<Response<ApiResponse<T>>>>.catchErrors(onError: suspend (Throwable) -> Unit): Flow<T?> =
    transform { result ->
        val response = CatchApiErrorSuspend(result as ApiResult<Response<ApiResponse<Any>>>, onError)
        MapApiUnWrapSuspend(this as FlowCollector<Any?>, response, onError, null)
    }
