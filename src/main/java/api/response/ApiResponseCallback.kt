/*
 * Bridges ApiCaller callbacks into ApiCallState's Observable: each error or response becomes an
 * ApiResult holding just one of them, and loading changes go to the owner's loadingFlow.
 */
package api.response

import app.apiresponse.ApiResponse
import api.response.ApiCallState.ApiResult
import com.solralor.base.api_wrapper.ApiCaller
import io.reactivex.ObservableEmitter
import retrofit2.Response

class ApiResponseCallback(
    private val owner: ApiCallState<Any>,
    private val emitter: ObservableEmitter<ApiResult<Response<ApiResponse<Any>>>>
):
    ApiCaller.ResponseCallback<Any> {
    override fun onError(e: Exception) {
        // Late callbacks after disposal are dropped rather than emitted.
        if (emitter.isDisposed) return
        val result = ApiResult<Response<ApiResponse<Any>>>(null, e)
        emitter.onNext(result)
    }

    override fun onResponse(response: Response<ApiResponse<Any>>) {
        if (emitter.isDisposed) return
        val result = ApiResult(response, null)
        emitter.onNext(result)
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Not gated on disposal, so loading still updates.
        owner.loadingFlow.value = loading
    }
}
