/*
 * OkHttp interceptor that forwards each request down the chain as it came in and returns the
 * chain's response.
 */
package interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(context: Context):Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return chain.proceed(originalRequest)
    }
}
