/*
 * Stamps every request with fixed app, platform and build headers, plus a bearer token, and then
 * classifies the response. A successful HTTP response is still parsed as a DefaultResponse, and
 * only a status of "success" passes. A 401 logs the user out and throws AuthenticationException,
 * and a 504 throws NoInternetException. Other HTTP failures are reported and returned. Reports go
 * to the analytics tracker with the request headers minus Authorization, and a failed body check
 * throws ApiErrorException.
 */
package app.di

import android.content.Context
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper
import com.solralor.base.DefaultResponse
import com.solralor.base.exceptions.ApiErrorException
import com.solralor.base.exceptions.AuthenticationException
import com.solralor.base.exceptions.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import com.google.gson.Gson
import utils.Logger
import dagger.Lazy
import analytics.AppAnalyticsTracker

class ResponseValidationInterceptor(
    private val flavor: BuildFlavor,
    private val prefHelper: SharedPreferenceHelper,
    private val applicationContext: Context,
    private val analyticsProvider: Lazy<AppAnalyticsTracker>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val urlPath = chain.request().url.toString()

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("versionCode", "23")
        requestBuilder.addHeader("versionName", "1.2.3")
        requestBuilder.addHeader("platform", flavor.platform)
        requestBuilder.addHeader("domain", "cnaps")
        requestBuilder.addHeader("project", "cnaps")
        requestBuilder.addHeader("platformv2", "android")
        requestBuilder.addHeader("build_version", "1.2.3(23)")

        // Login calls go without Authorization; the check matches "/login" anywhere in the full
        // URL string.
        if (!urlPath.contains("/login"))
            requestBuilder.addHeader("Authorization", "Bearer " + prefHelper.getJwtToken())

        val response = chain.proceed(requestBuilder.build())

        var message = ""
        var errorCode: String? = ""
        // Starts as failed, so an unparsable null body throws; only a "success" status or an HTTP
        // error other than 401 and 504 clears it.
        var isValidationFailed = true
        var showNetworkErrorTracking = false

        if (response.isSuccessful) {
            // Read from a peeked source so the body can still be consumed downstream.
            val source = response.body!!.source().peek()
            val buffer = Buffer()
            source.request(Long.MAX_VALUE) // request the entire body.
            // Copies what the peek buffered, which after request(Long.MAX_VALUE) is the whole body
            // unless the source ended early.
            buffer.write(source, minOf(Long.MAX_VALUE, source.buffer.size))

            val contentType = response.body!!.contentType()
            val content = buffer.asResponseBody(contentType, buffer.size).string()

            // Gson returns null for an empty body, so that case reports the URL as the message and
            // fails validation.
            val apiResponse =
                Gson().fromJson(content, DefaultResponse::class.java) as DefaultResponse?

            if (apiResponse == null) {
                showNetworkErrorTracking = true
                message = requestBuilder.build().url.toString()
            } else {
                if (!apiResponse.status.equals("success", ignoreCase = true)) {
                    showNetworkErrorTracking = true
                    message = apiResponse.message ?: "Something went wrong. Please try again after some time."
                    errorCode = apiResponse.errorCode ?: ""
                } else isValidationFailed = false
            }
        } else if (response.code == 401) {
            // A 401 on a URL containing "logout" is handled as a logout by the user and any other
            // 401 as a logout by the API; both close the response before throwing.
            if (urlPath.contains("logout")) {
                Logger.debug("validateResponse", "aslkdfjaskldjf")
                Logger.info("url: \t $urlPath")
                prefHelper.logoutCallFromUser()
            } else {
                Logger.debug("validateResponse", "aslkdfjaskldjf")
                Logger.info("url: \t $urlPath")
                prefHelper.logoutCallFromAPI()
            }

            response.close()
            throw AuthenticationException()
        } else if (response.code == 504) {
            response.close()
            throw NoInternetException()
        } else {
            // Other HTTP errors, for example a 500, are reported but still returned to the caller,
            // with the HTTP reason phrase as the message.
            showNetworkErrorTracking = true
            isValidationFailed = false
            message = response.message
        }

        if (showNetworkErrorTracking) {
            val responseReadTime = response.sentRequestAtMillis
            val responseWriteTime = response.receivedResponseAtMillis
            val apiName = requestBuilder.build().url.toString()
            val apiHeaders = requestBuilder.build().headers.newBuilder()
                .removeAll("Authorization").build().toString()
            val errorResponse = response.code
            // The tracker is only obtained from the Lazy when there is something to report.
            val analyticsManager = analyticsProvider.get()
            val attributes = analyticsManager
                .buildBaseAttributes()
                .apply {
                    this["eventType"] = "apiError"
                    this["apiName"] = apiName
                    this["readTime"] = responseWriteTime.toString()
                    this["writeTime"] = responseReadTime.toString()
                    this["errorCode"] = "$errorResponse"
                    this["headers"] = apiHeaders
                    this["errorMessage"] = message
                }
            analyticsManager.sendToPinpoint("api", attributes)
        }

        if (isValidationFailed) {
            response.close()
            // Message and error code are joined with ":-:" so callers such as resendOtp can split
            // off the message; a null-body failure has an empty code.
            throw ApiErrorException(
                errorMessage = "$message${":-:"}$errorCode"
            )
        }
        return response
    }
}
