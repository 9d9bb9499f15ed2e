package com.allaro.datamanager.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object AwsHelper {

    private const val BASE_STAGE_URL = "https://api-stage.example"

    private const val WRITE_TIMEOUT = 120L
    private const val READ_TIMEOUT = 120L
    /**
     * These are per-operation limits in seconds. No overall call timeout is set, so an upload can
     * exceed 120 s while data keeps moving.
     */
    private const val CONNECT_TIMEOUT = 40L


    /**
     * A lazy-initialized instance of the [AwsApiService] interface.
     * This service is responsible for providing the necessary API endpoints for 
     * uploading files to pre-signed URLs.
     */
    val awsApiService: AwsApiService by lazy {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)

        val okHttpClient = okHttpBuilder.build()
        
        // Retrofit requires a base URL, but @Url requests ignore it.
        Retrofit.Builder()
            .baseUrl(BASE_STAGE_URL).addConverterFactory(
                retrofit2.converter.gson.GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            ).client(okHttpClient)
            .build().create(AwsApiService::class.java)
    }

}
