package app.di

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs after the network call; GET responses get "Cache-Control: private, max-age=0" so they are
 * stored for the offline fallback.
 */
class CacheControlInterceptor(applicationContext: Context) : Interceptor {

    private val context = applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (chain.request().method.equals("GET", ignoreCase = true)) {
            return originalResponse.newBuilder()
                .headers(originalResponse.headers.newBuilder().add("Cache-Control", "private, max-age=0").build()).build()
        }
        return originalResponse
    }
}
