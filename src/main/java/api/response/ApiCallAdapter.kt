/*
 * Adapts Retrofit calls whose body is an ApiResponse into ApiCaller, ApiCallState, Observable or
 * Flow return values. Factory.get reads the service method's declared return type, works out the
 * body type Retrofit should convert, and builds an ApiCallAdapter that remembers the raw return
 * type. adapt then wraps the Call in an ApiCaller and returns either that caller, an ApiCallState
 * around it, or that state's response stream. Returning null from get lets Retrofit try its next
 * factory.
 */
package api.response

import app.apiresponse.ApiResponse
import api.reflect.rawTypeOf
import api.reflect.typeArgumentOf
import api.response.ApiCallState.ApiResult
import com.solralor.base.api_wrapper.ApiCaller
import io.reactivex.Observable
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiCallAdapter<R : Any>(
    private val annotations: Array<Annotation>,
    private val responseType: Type,
    private val retrofit: Retrofit,
    private val rawType: Type
) : CallAdapter<ApiResponse<R>, Any> {
    override fun adapt(call: Call<ApiResponse<R>>): Any {
        val builder = ApiCaller.CallBuilder<R>(call, retrofit, responseType, annotations)
        val state = ApiCaller(builder)
        if (rawType == ApiCaller::class.java) {
            return state
        }
        val callState = ApiCallState(state)
        if (rawType == ApiCallState::class.java) {
            return callState
        }

        if (rawType == Observable::class.java)
            // fetchFromCache disposes any earlier worker, creates one on Schedulers.io and
            // schedules the fetch 200 ms later; the Observable enqueues the call on each
            // subscription.
            return callState.fetchFromCache()
        if (rawType == Flow::class.java) {
            return callState.observeResponse(true)
        }
        // Factory only builds adapters for these four raw types, so this is reached only through
        // direct construction.
        throw IllegalArgumentException("Invalid return type")
    }

    override fun responseType(): Type = responseType

    class Factory : CallAdapter.Factory() {
        @Suppress("UNCHECKED_CAST")
        override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            if (rawTypeOf(returnType) == ApiCallState::class.java || rawTypeOf(returnType) == ApiCaller::class.java) {
                // ApiCallState<ApiResponse<User>> gives true and is used as is; ApiCallState<User>
                // gives false and is wrapped below as ApiResponse<User>, so the converter still
                // sees the envelope.
                val apiResponseType = typeArgumentOf(returnType)?.let { rawTypeOf(it) } == ApiResponse::class.java
                val responseType = if (apiResponseType) {
                    typeArgumentOf(returnType)!!
                } else {
                    ApiResponseType(typeArgumentOf(returnType)!!)
                }
                return ApiCallAdapter<Any>(
                    annotations,
                    responseType,
                    retrofit,
                    rawTypeOf(returnType)
                )
            } else if (rawTypeOf(returnType) == Flow::class.java || rawTypeOf(returnType) == Observable::class.java) {
                val flowResponseAnnotationPresent =
                    annotations.any { it is FlowResponse }
                // Without FlowResponse, Flow and Observable return types are left to other
                // factories.
                if (flowResponseAnnotationPresent) {
                    val apiResultAvailable: Boolean =
                        typeArgumentOf(returnType)?.let { rawTypeOf(it) } == ApiResult::class.java
                    if (apiResultAvailable) {
                        // ApiResult<Response<ApiResponse<T>>> -> T
                        val gotCallObject = typeArgumentOf(returnType)?.let { typeArgumentOf(it) }
                        // Flow<ApiResult<Response<ApiResponse<T>>>> unwraps to ApiResult, then
                        // Response, then ApiResponse<T> as body type; !! throws if a level lacks
                        // an argument.
                        val responseType = gotCallObject?.let { typeArgumentOf(it) }!!
                        return ApiCallAdapter<Any>(
                            annotations,
                            responseType,
                            retrofit,
                            rawTypeOf(returnType)
                        )
                    } else {
                        return null
                    }

                }
                return null
            }
            return null
        }
    }
}
