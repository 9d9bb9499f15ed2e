package app.di

import androidx.fragment.app.u0
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs after the network call and always returns the original response object.
 */
class CacheControlInterceptor(applicationContext: u0) : Interceptor {

    private val context = applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (chain.request().method.equals("GET", ignoreCase = true)) {
            originalResponse.headers.newBuilder().add("Cache-Control", "private, max-age=0")
        }
        return originalResponse
    }
}
