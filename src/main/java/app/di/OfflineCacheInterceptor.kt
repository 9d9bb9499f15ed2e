/*
 * Adjusts each request according to connectivity and to annotations on the Retrofit method taken
 * from the request's Invocation tag. A FlowResponse method fails fast with NoInternetException
 * when offline, unless the request is tagged with a ResponseWrapper. A GET request not marked
 * NoCacheResponse gets cache-only headers when it is offline or tagged that way, so OkHttp answers
 * it from its cache.
 */
package app.di

import android.content.Context
import api.response.FlowResponse
import api.response.NoCacheResponse
import api.response.ResponseWrapper
import app.network.NetworkState
import com.solralor.base.exceptions.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class OfflineCacheInterceptor(host: Context) : Interceptor {

    private val context = host

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val isFlowRequest =
            request.tag(Invocation::class.java)?.method()?.getAnnotation(FlowResponse::class.java) != null

        val shouldAvoidCache = request.tag(Invocation::class.java)?.method()?.getAnnotation(NoCacheResponse::class.java) != null

        val hasInternet = NetworkState.connectionStatus.value

        val isResponseSavedOffline = request.tag() is ResponseWrapper

        val isGetRequest = request.method.equals("GET", ignoreCase = true)
        if (!isResponseSavedOffline && isFlowRequest) {
            if (!hasInternet) {
                throw NoInternetException()
            }
        }

        // Let GET requests fall back to the cache when offline or when the response was saved offline.
        if (isGetRequest && !shouldAvoidCache && (isResponseSavedOffline || !hasInternet)) {
            // only-if-cached makes OkHttp serve a stored response, or a 504 without touching the
            // network; ResponseValidationInterceptor treats a 504 as NoInternetException.
            val headers = request.headers.newBuilder()
                .add(
                    "Cache-Control",
                    "max-stale ,private, only-if-cached"
                )
                .build()

            request = request.newBuilder().headers(headers).build()
        }

        return chain.proceed(request)
    }
}
