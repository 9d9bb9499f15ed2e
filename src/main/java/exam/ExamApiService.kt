package exam

import app.apiresponse.ApiResponse
import app.exam.model.ExamTiming
import app.exam.model.ServerSubmitRequest
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import app.sytarel.model.SytarelConsentModel
import app.sytarel.model.SytarelEventModel
import app.sytarel.model.SytarelPreSignedUrlModel
import app.rating.AppRateRequest
import ck.d0_2
import com.solralor.testengine.models.sytarel.SytarelConfigModel
import retrofit2.Response
import sf.u_2

interface ExamApiService {
    /**
     * examModelId is optional here, but required in downloadQuestionPaper.
     */
    suspend fun getProceedStatus(
        testId: String,
        deliveryId: String,
        examCategory: String,
        examModelId: String?,
        isSubmitted: Boolean,
        packageId: String
    ): Response<ApiResponse<ExamTiming>>

    suspend fun submitFromServer(request: ServerSubmitRequest): Response<ApiResponse<Any>>

    /**
     * syncAnswers and submitAnswers take the same parameters; only the method called separates a
     * sync from a submit.
     */
    suspend fun syncAnswers(
        testId: String,
        isLive: Boolean,
        body: SubmitResponse,
        extras: Map<String, Any>
    ): Response<ApiResponse<Any>>


    suspend fun submitAnswers(
        testId: String,
        isLive: Boolean,
        submitModel: SubmitResponse,
        extras: Map<String, Any>
    ): Response<ApiResponse<Any>>

    suspend fun downloadQuestionPaper(
        testId: String,
        deliveryId: String,
        examCategory: String,
        examModelId: String
    ): Response<ApiResponse<TestInfo>>

    /**
     * Returns SubmitResponse directly, not wrapped in ApiResponse like the other calls.
     */
    suspend fun downloadPreviousAnswerPaper(
        testId: String,
        deliveryId: String,
        examCategory: String,
        examModelId: String?,
        live:Boolean
        ): Response<SubmitResponse>

    /**
     * The only call that does not suspend; it returns u_2 rather than a Response.
     */
    fun appRateApiCall(appRateRequest: AppRateRequest): u_2<Response<ApiResponse<Void>>>

    suspend fun getSytarelConfiguration(examId:String): Response<ApiResponse<SytarelConfigModel>>

    suspend fun getPreSignedUrls(userId: String, examId: String): Response<ApiResponse<SytarelPreSignedUrlModel>>

    suspend fun addSytarelConsent(sytarelConsentModel: SytarelConsentModel): Response<ApiResponse<Any>>

    suspend fun sendSytarelUpdateEvent(sytarelEventModel: SytarelEventModel): Response<ApiResponse<Any>>

    /**
     * The return type is Any, so callers must cast or ignore the upload result.
     */
    suspend fun uploadFileToPreSignedUrl(preSignedUrl:String, contentType:String, body: d0_2):Any
}
