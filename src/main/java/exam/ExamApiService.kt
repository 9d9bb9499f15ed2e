/*
 * Declares the remote calls of the exam flow: proceed status, paper and earlier-answer downloads,
 * answer sync and submission, syllabus data, app rating, and sytarel configuration, consent,
 * events and file upload. Most calls suspend and return a Retrofit Response that wraps an
 * ApiResponse, so callers check both the HTTP result and the body; fetchSyllabusData returns an
 * RxJava Single instead.
 */
package exam

import app.apiresponse.ApiResponse
import app.exam.model.ExamTiming
import app.exam.model.ServerSubmitRequest
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import app.sytarel.model.SytarelConsentModel
import app.sytarel.model.SytarelEventModel
import app.sytarel.model.SytarelPreSignedUrlModel
import rating.AppRateRequest
import okhttp3.RequestBody
import com.solralor.testengine.models.SubjectData
import com.solralor.testengine.models.sytarel.SytarelConfigModel
import io.reactivex.Single
import retrofit2.Response

interface ExamApiService {
    /**
     * testType and isActiveTest select the endpoint; examCategory is sent only for an active
     * scheduled test.
     */
    suspend fun getProceedStatus(
        testId: String,
        deliveryId: String,
        testType: String,
        packageId: String,
        isActiveTest: Boolean,
        examCategory: String
    ): Response<ApiResponse<ExamTiming>>

    suspend fun submitFromServer(request: ServerSubmitRequest): Response<ApiResponse<Any>>

    /**
     * Receives the answers in two forms, a SubmitResponse and a key-value map; submitAnswers takes
     * the same four parameters.
     */
    suspend fun syncAnswers(
        testType: String,
        isActiveTest: Boolean,
        syncUserAnswerModel: SubmitResponse,
        syncUserAnswerModelAsKeyValuePair: Map<String, Any>
    ): Response<ApiResponse<Any>>


    suspend fun submitAnswers(
        testType: String,
        isActiveTest: Boolean,
        syncUserAnswerModel: SubmitResponse,
        syncUserAnswerModelAsKeyValuePair: Map<String, Any>
    ): Response<ApiResponse<Any>>

    /**
     * Unlike getProceedStatus, it takes no packageId and no active flag.
     */
    suspend fun downloadQuestionPaper(
        testId: String,
        deliveryId: String,
        testType: String,
        examCategory: String
    ): Response<ApiResponse<TestInfo>>

    /**
     * Returns the SubmitResponse directly, without the ApiResponse wrapper that the other
     * suspending calls use.
     */
    suspend fun downloadPreviousAnswerPaper(
        testId: String,
        deliveryId: String,
        testType: String,
        packageId: String,
        isActiveExam: Boolean
        ): Response<SubmitResponse>

    /**
     * The only call that does not suspend; it returns a Single rather than a Response.
     */
    fun appRateApiCall(appRateRequest: AppRateRequest): Single<Response<ApiResponse<Void>>>

    /**
     * Does not suspend; it returns a Single that yields the subject-list Response when subscribed.
     */
    fun fetchSyllabusData(
        testId: String,
        deliveryId: String,
        examCategory: String
    ): Single<Response<ApiResponse<List<SubjectData>>>>

    suspend fun getSytarelConfiguration(examId:String): Response<ApiResponse<SytarelConfigModel>>

    suspend fun getPreSignedUrls(testId: String, eventId: String): Response<ApiResponse<SytarelPreSignedUrlModel>>

    suspend fun addSytarelConsent(sytarelConsentModel: SytarelConsentModel): Response<ApiResponse<Any>>

    suspend fun sendSytarelUpdateEvent(sytarelEventModel: SytarelEventModel): Response<ApiResponse<Any>>

    /**
     * Returns Any rather than a Response, so callers must cast or ignore the result.
     */
    suspend fun uploadFileToPreSignedUrl(preSignedUrl:String, contentType:String, body: RequestBody):Any
}
