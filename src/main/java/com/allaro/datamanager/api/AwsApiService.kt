/*
 * Sends a file with PUT to a full pre-signed URL given for each call, which replaces the Retrofit
 * base URL.
 */
package com.allaro.datamanager.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface AwsApiService {

    @PUT
    fun uploadFileToPreSignedUrl(@Header("Content-Type") contentType: String, @Url preSignedUrl: String, @Body fileAsRequestBody: RequestBody):
            Call<ResponseBody>

}
