package app.di

import com.solralor.base.api_wrapper.ApiCaller
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Wraps every failure that is not an IOException thrown while proceeding with the request.
 */
class ApiExceptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            // This branch must come first so IOExceptions skip the general Exception branch.
            throw e
        } catch (e: Exception) {
            // Anything that is not an IOException is rethrown as an ApiIOException.
            throw ApiCaller.ApiIOException(e)
        }
}
