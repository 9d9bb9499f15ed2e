/*
 * Runs a Retrofit call synchronously and reports the outcome to a registered callback. enqueue
 * only stores the callback, so it must be called before fetch or execute, or link is
 * uninitialized. Each run clones the stored call, so the same CallBuilder can be executed
 * repeatedly.
 */
package com.solralor.base.api_wrapper

import app.apiresponse.ApiResponse
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import utils.Logger

@Suppress("unused")
class ApiCaller<DesiredResponse>(private val builder: CallBuilder<DesiredResponse>) {

    private var inProgress = false
    private var wasCalled = false

    interface ResponseCallback<T> {
        fun onResponse(response: Response<ApiResponse<T>>)
        fun onError(e: Exception)
        fun onLoadingChanged(isLoading: Boolean)
    }

    lateinit var link: ResponseCallback<DesiredResponse>

    fun enqueue(callback: ResponseCallback<DesiredResponse>) {
        link = callback
    }

    fun fetch() = execute(true)

    /**
     * Blocks the calling thread. Any exception, including one thrown inside onResponse, goes to
     * onError, and loading-off is still sent from finally.
     */
    fun execute(showLoading: Boolean) {
        inProgress = true
        if (showLoading) {
            link.onLoadingChanged(true)
        }
            try {
                // A Retrofit Call can execute only once, so the clone keeps originalCall reusable.
                val call = builder.originalCall.clone()
                val response = call.execute()
                link.onResponse(response)
            } catch (e: Exception) {
                Logger.logMessage("ApiError : " + builder.originalCall.request().url)
                link.onError(e)
            } finally {
                if (showLoading) link.onLoadingChanged(false)
            }
    }

    class CallBuilder<T>(
        val originalCall: Call<ApiResponse<T>>,
        val retrofit: Retrofit,
        val responseType: Type,
        val annotations: Array<Annotation>
    )

    class ApiIOException(e: Exception) : IOException(e)
}
