/*
 * Declares the backend HTTP calls as a Retrofit interface, grouped around login and registration,
 * the student profile, scheduled and mock exams with their results, payments and the Sytarel
 * endpoints. Methods marked suspend return a Retrofit Response, mostly wrapping ApiResponse, and
 * run when awaited. The others return ApiCallState, Observable, Single or Flow and depend on call
 * adapters installed on the Retrofit instance. Many endpoints are declared twice, differing only
 * in return type, in whether query values are escaped, or in a leading slash on the path. A
 * leading slash resolves against the host root, while a path without one is appended to the base
 * URL's path.
 */
package com.allaro.datamanager.api

import api.response.ApiCallState
import api.response.FlowResponse
import apistate.PaymentFlow
import app.apiresponse.ApiResponse
import app.exam.model.ExamTiming
import app.exam.model.ServerSubmitRequest
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import app.sytarel.model.SytarelConsentModel
import app.sytarel.model.SytarelEventModel
import app.sytarel.model.SytarelPreSignedUrlModel
import answerkey.AnswerKey
import com.allaro.datamanager.model.LorsaTorItem
import com.allaro.datamanager.model.appupdate.AppUpdateRequest
import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import com.allaro.datamanager.model.home.ExamDetails
import com.allaro.datamanager.model.home.ScheduledExam
import com.allaro.datamanager.model.login.LoginRequest
import com.allaro.datamanager.model.login.LoginResponse
import com.allaro.datamanager.model.payment.PaymentDetailsItem
import com.allaro.datamanager.model.payment.PaymentInitiationItem
import com.allaro.datamanager.model.payment.PaymentReceipt
import com.allaro.datamanager.model.payment.ProcessOrderPayment
import com.allaro.datamanager.model.profile.ChangePasswordReq
import com.allaro.datamanager.model.profile.OrderData
import com.allaro.datamanager.model.profile.ProfileData
import com.allaro.datamanager.model.profile.SendOtpForDeleteAccountVerificationReq
import com.allaro.datamanager.model.profile.SendOtpForDeleteAccountVerificationResponse
import com.allaro.datamanager.model.profile.ValidateOtpForDeleteAccountReq
import com.allaro.datamanager.model.sign_up.RegisterNewUserRequest
import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import com.allaro.datamanager.model.sign_up.RegistrationMetaData
import com.allaro.datamanager.model.sign_up.ResetPasswordRequest
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationReq
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import com.allaro.datamanager.model.test_result.AnswerKeyPDF
import com.allaro.datamanager.model.test_result.PridaDex
import com.allaro.datamanager.model.test_result.SubjectEvalution
import com.allaro.datamanager.model.topic_wise_analysis.VelreVanAnalysis
import com.solralor.notifications.models.FCMTokenRequest
import com.solralor.testengine.models.SubjectData
import com.solralor.testengine.models.akcbkc.AKCBKCPridaDex
import com.solralor.testengine.models.akcbkc.AKCBKCQuestionAnalysis
import com.solralor.testengine.models.akcbkc.AKCBKCSeldaVio
import com.solralor.testengine.models.exam_response.ExamResponse
import com.solralor.testengine.models.sytarel.SytarelConfigModel
import com.solralor.testengine.models.testreport.TestReportResponse
import rating.AppRateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import java.lang.Void

interface ApiService {

    /**
     * Because the return type is Response, an HTTP error status does not throw: callers check
     * isSuccessful and read errorBody, while network and parsing failures still throw out of the
     * suspend call.
     */
    @GET("auth/v1/user/profile")
    suspend fun getProfileData(): Response<ApiResponse<ProfileData>>

    /**
     * This method is non-suspending and returns ApiCallState, so the Retrofit instance that
     * creates this service needs a call adapter for that type. On its own, Retrofit only returns
     * Call. The same holds for the Observable, Single and Flow return types.
     */
    @GET("/acme-test/v2/scheduled/list")
    @FlowResponse
    fun getAvailableExam(): ApiCallState<ScheduledExam>

    /**
     * With encoded = true, a value that is already percent-encoded is put into the URL as it is,
     * so %20 stays %20 instead of becoming %2520.
     */
    @GET("/exam/v1/exam-result")
    @FlowResponse
    fun fetchTestReport(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category", encoded = true) examCategory: String,
    ): Observable<ApiCallState.ApiResult<Response<ApiResponse<TestReportResponse>>>>

    /**
     * test_id and delivery_id are sent as given, but exam_category is escaped by Retrofit, so a %
     * in the exam category goes out as %25.
     */
    @GET("/exam/v1/exam-syllabus")
    fun fetchSyllabusData(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category") examCategory: String,
    ): Single<Response<ApiResponse<List<SubjectData>>>>

    /**
     * Builds the same request as fetchSyllabusData; only the declared return type differs, and
     * that type selects the call adapter.
     */
    @GET("/exam/v1/exam-syllabus")
    fun fetchSyllabusDataWrapper(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category") examCategory: String,
    ): ApiCallState<List<SubjectData>>

    @GET("acme-test/v1/result/answer-key")
    @FlowResponse
    fun fetchScheduledTestAnswerKey(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String
    ): ApiCallState<List<AnswerKey>>


    /**
     * Has the same annotations and parameters as fetchScheduledTestAnswerKey, so the two methods
     * send identical requests.
     */
    @GET("acme-test/v1/result/answer-key")
    @FlowResponse
    fun fetchScheduledTestAnswerKeyWrapper(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String
    ): ApiCallState<List<AnswerKey>>



    /**
     * Uses the same path and parameters as fetchResponse, but the converter decodes the body into
     * AnswerKey items, because it follows the declared type and not the path.
     */
    @GET("/acme-test/v1/scheduled-test/student-responses")
    @FlowResponse
    fun fetchNorraTor(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String
    ): ApiCallState<List<AnswerKey>>


    @GET("/acme-test/v1/scheduled-test/student-responses")
    @FlowResponse
    fun fetchResponse(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String
    ): ApiCallState<List<ExamResponse>>

    /**
     * getPridaDex calls the same path, but it lets Retrofit escape its parameters and decodes
     * into PridaDex instead.
     */
    @GET("acme-test/v1/result/exam-summary")
    @FlowResponse
    fun fetchPridaDex(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): Flow<ApiCallState.ApiResult<Response<ApiResponse<AKCBKCPridaDex>>>>


    /**
     * getQuestionAnalysis requests the same path with escaped parameters and returns ApiCallState
     * instead of a Flow.
     */
    @GET("acme-test/v1/result/question-analysis")
    @FlowResponse
    fun fetchQuestionAnalysis(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): Flow<ApiCallState.ApiResult<Response<ApiResponse<AKCBKCQuestionAnalysis>>>>

    /**
     * getSeldaVio hits the same topic-analysis path but decodes into VelreVanAnalysis, so both
     * models must fit the server's JSON.
     */
    @GET("acme-test/v1/result/topic-analysis")
    @FlowResponse
    fun fetchSeldaVio(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("category", encoded = true) category: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): ApiCallState<List<AKCBKCSeldaVio>>


    /**
     * Has no category parameter, so the request carries only test_id and delivery_id;
     * fetchAnswerKeyForMockAndPreviousWrapper below is an identical declaration.
     */
    @GET("acme-test/v1/result/answer-key")
    @FlowResponse
    fun fetchAnswerKeyForMockAndPrevious(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
    ): ApiCallState<List<AnswerKey>>

    @GET("acme-test/v1/result/answer-key")
    @FlowResponse
    fun fetchAnswerKeyForMockAndPreviousWrapper(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
    ): ApiCallState<List<AnswerKey>>


    /**
     * Retrofit escapes these parameters, whereas fetchPridaDex sends the same ones as given.
     */
    @GET("acme-test/v1/result/exam-summary")
    @FlowResponse
    fun getPridaDex(
        @Query("test_id") testId: String,
        @Query("delivery_id") deliveryId: String,
        @Query("category") category: String,
        @Query("exam_category") examCategory: String
    ):ApiCallState<PridaDex>


    /**
     * None of these parameters is marked encoded, so Retrofit percent-escapes reserved characters
     * in each value before sending.
     */
    @GET("acme-test/v1/result/subjective-evaluation")
    @FlowResponse
    fun getSubjectEvaluation(
        @Query("test_id") testId: String,
        @Query("delivery_id") deliveryId: String,
        @Query("category") category: String,
        @Query("exam_category") examCategory: String
    ):ApiCallState<List<SubjectEvalution>>

    @GET("acme-test/v1/result/question-analysis")
    @FlowResponse
    fun getQuestionAnalysis(
        @Query("test_id") testId: String,
        @Query("delivery_id") deliveryId: String,
        @Query("category") category: String,
        @Query("exam_category") examCategory: String
    ):ApiCallState<AKCBKCQuestionAnalysis>

    @GET("acme-test/v1/result/topic-analysis")
    @FlowResponse
    fun getSeldaVio(
        @Query("test_id") testId: String,
        @Query("delivery_id") deliveryId: String,
        @Query("category") category: String,
        @Query("exam_category") examCategory: String
    ):ApiCallState<List<VelreVanAnalysis>>


    /**
     * The leading slash resolves this path against the host root, while loginUser posts the same
     * body type to an auth path that is relative to the base URL and ends with a slash.
     */
    @POST("/acme-student/v1/student/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<ApiResponse<LoginResponse>>


    @POST("/acme-student/v1/student/logout")
    suspend fun logOutUser(): Response<ApiResponse<Any>>

    /**
     * The five device fields travel as headers and only the token goes in the body. OkHttp throws
     * before sending if a header value has characters outside printable ASCII, so a device name
     * needs to meet that rule.
     */
    @POST("acme-student/v1/firebase/user-token")
    suspend fun sendFCMToken(
        @Header("device_id") deviceId: String,
        @Header("device_type") deviceType: String,
        @Header("device_name") deviceName: String,
        @Header("os_version") osVersion: String,
        @Header("app_version") appVersion: String,
        @Body fCMTokenRequest: FCMTokenRequest
    ): Response<ApiResponse<Any>>


    /**
     * Decodes into the same ProfileData model as getProfileData, but from a different service
     * path.
     */
    @GET("acme-student/v1/student/profile")
    suspend fun getProfileInformation(): Response<ApiResponse<ProfileData>>

    @POST("acme-student/v1/student/change-password")
    suspend fun changePassword(@Body changePassReqBody: ChangePasswordReq): Response<ApiResponse<Any>>


    /**
     * The response model from this call is separate from ValidateOtpForDeleteAccountReq, which
     * both the validate-otp and remove-account calls take as their body.
     */
    @POST("acme-student/v1/delete-account/send-otp")
    suspend fun sendOtpForDeleteAccount(@Body sendOtpForDeleteAccountVerificationReq: SendOtpForDeleteAccountVerificationReq): Response<ApiResponse<SendOtpForDeleteAccountVerificationResponse>>


    @POST("acme-student/v1/delete-account/validate-otp")
    suspend fun sendValidateOtpForDeleteAccount(@Body validateOtpForDeleteAccountReq: ValidateOtpForDeleteAccountReq): Response<ApiResponse<Any>>


    @HTTP(method = "DELETE", path = "acme-student/v1/delete-account/remove-account", hasBody = true)
    suspend fun deleteAccount(@Body validateOtpForDeleteAccountReq: ValidateOtpForDeleteAccountReq): Response<ApiResponse<Any>>


    @GET("/acme-student/v1/usage/registration-metadata")
    suspend fun getRegistrationMetaData(): Response<ApiResponse<RegistrationMetaData>>


    @POST("acme-student/v1/student/register")
    suspend fun registerNewStudent(@Body registerNewUserRequest: RegisterNewUserRequest): Response<ApiResponse<RegisterNewUserResponse>>


    @POST("acme-student/v1/student/send-otp")
    suspend fun sendOtpForMobileVerification(@Body sendOtpForMobileVerificationReq: SendOtpForMobileVerificationReq): Response<ApiResponse<SendOtpForMobileVerificationResponse>>


    @POST("auth/v1/acme/login/")
    suspend fun loginUser(@Body loginRequest: LoginRequest): Response<ApiResponse<LoginResponse>>


    /**
     * The body type is the send-otp response model, so an object returned by
     * sendOtpForMobileVerification can be posted back unchanged together with the code.
     */
    @POST("acme-student/v1/student/validate-otp")
    suspend fun validateOtp(@Body validateReq: SendOtpForMobileVerificationResponse): Response<ApiResponse<Any>>


    @POST("acme-student/v1/auth/send-otp")
    suspend fun sendOtpForResetPassword(@Body sendOtpForMobileVerificationReq: SendOtpForMobileVerificationReq): Response<ApiResponse<SendOtpForMobileVerificationResponse>>


    /**
     * Follows the same pattern as validateOtp: the response of sendOtpForResetPassword serves as
     * the request body type, under the auth path.
     */
    @POST("acme-student/v1/auth/verify-otp")
    suspend fun validateOtpForResetPassword(@Body validateReq: SendOtpForMobileVerificationResponse): Response<ApiResponse<Any>>


    /**
     * Takes a ResetPasswordRequest, despite the parameter name, and returns only the generic
     * envelope.
     */
    @POST("acme-student/v1/auth/reset-password")
    suspend fun resetPassword(@Body validateReq: ResetPasswordRequest): Response<ApiResponse<Any>>


    @GET("/acme-student/v1/student/other-exam-list")
    suspend fun getLorsaTorListResponse(): Response<ApiResponse<List<LorsaTorItem>>>

    /**
     * This is the same endpoint as getLorsaTorListResponse, but it is returned through
     * ApiCallState instead of a suspend Response.
     */
    @GET("/acme-student/v1/student/other-exam-list")
    fun getLorsaTorList(): ApiCallState<List<LorsaTorItem>>


    @GET("acme-student/v1/orders/history")
    suspend fun getOrderHistory(): Response<ApiResponse<List<OrderData>>>


    /**
     * All three values are sent without escaping, like the two proceed-status and question-paper
     * download calls that follow.
     */
    @GET("acme-test/v1/scheduled/exam-details")
    suspend fun fetchExamDetails(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): Response<ApiResponse<ExamDetails>>

    @GET("acme-test/v1/scheduled/proceed-status")
    suspend fun getProceedStatus(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): Response<ApiResponse<ExamTiming>>

    /**
     * Differs from getProceedStatus only in that exam_category is escaped by Retrofit.
     */
    @GET("acme-test/v1/scheduled/proceed-status")
    suspend fun getProceedStatusForMockAndPrevious(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category") examCategory: String
    ): Response<ApiResponse<ExamTiming>>

    /**
     * Because the path values are marked encoded, a slash inside a value is kept, so testId "a/b"
     * produces the path download/a/b/ followed by the delivery id, not a%2Fb.
     */
    @GET("acme-test/v1/scheduled/download/{testId}/{deliveryId}")
    suspend fun downloadQuestionPaper(
        @Path("testId", encoded = true) testId: String,
        @Path("deliveryId", encoded = true) deliveryId: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): Response<ApiResponse<TestInfo>>

    /**
     * Builds the same request as downloadQuestionPaper.
     */
    @GET("acme-test/v1/scheduled/download/{testId}/{deliveryId}")
    suspend fun downloadMockAndPreviousTestPaper(
        @Path("testId", encoded = true) testId: String,
        @Path("deliveryId", encoded = true) deliveryId: String,
        @Query("exam_category", encoded = true) examCategory: String
    ): Response<ApiResponse<TestInfo>>

    /**
     * This path has no leading slash while the mock variant below has one; the two resolve to the
     * same URL only if the base URL has no path segments.
     */
    @POST("acme-test/v1/scheduled/submit-user-answers")
    suspend fun submitQuestionPaperData(@Body syncUserAnswerModel: SubmitResponse): Response<ApiResponse<Any>>

    @POST("/acme-test/v1/scheduled/submit-user-answers")
    suspend fun submitMockAndPreviousTestQuestionPaperData(@Body syncUserAnswerModel: SubmitResponse): Response<ApiResponse<Any>>

    /**
     * Posts the same SubmitResponse model as the submit calls, but to update-user-answers; the
     * mock variant below differs only by its leading slash.
     */
    @POST("/acme-test/v1/scheduled/update-user-answers")
    suspend fun syncAnswers(@Body syncUserAnswerModel: SubmitResponse): Response<ApiResponse<Any>>

    @POST("/acme-test/v1/scheduled/update-user-answers")
    suspend fun syncMockAndPreviousTestAnswers(@Body syncUserAnswerModel: SubmitResponse): Response<ApiResponse<Any>>


    /**
     * Uses the same path as submitQuestionPaperData, but the body is a ServerSubmitRequest, so the
     * server receives a different JSON shape at that endpoint.
     */
    @POST("acme-test/v1/scheduled/submit-user-answers")
    suspend fun submitFromServer(@Body serverSubmitRequest: ServerSubmitRequest): Response<ApiResponse<Any>>

    /**
     * Since the body parameter is a List, the converter writes a JSON array with the items in list
     * order, and an empty list goes out as [].
     */
    @PaymentFlow
    @POST("/acme-student/v1/student/initiate-payment")
    suspend fun initiatePaymentProcess(@Body paymentInitiationObjectsList: List<PaymentInitiationItem>): Response<ApiResponse<PaymentDetailsItem>>


    @PaymentFlow
    @POST("/acme-student/v1/student/process-order")
    suspend fun processOrder(@Body processOrderPayment: ProcessOrderPayment): Response<ApiResponse<PaymentReceipt>>


    @POST("/acme-student/v1/usage/app-version")
    suspend fun checkForAppUpdate(@Body appUpdateRequest: AppUpdateRequest): Response<ApiResponse<AppUpdateResponse>>

    /**
     * Unlike most calls here, the body is decoded straight into SubmitResponse with no ApiResponse
     * envelope, using the model that the submit and sync calls send.
     */
    @GET("/acme-test/v1/scheduled/previous-answers")
    suspend fun downloadAnswerPaperForMockAndPrevious(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_category") examCategory: String
    ): Response<SubmitResponse>


    /**
     * Leaves out exam_category, so the request has two query parameters, against three in the mock
     * and previous variant above.
     */
    @GET("/acme-test/v1/scheduled/previous-answers")
    suspend fun downloadAnswerPaper(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
    ): Response<SubmitResponse>


    /**
     * Selects the PDF by exam_model_id instead of a category, and all three values are sent
     * without escaping.
     */
    @GET("/acme-test/v1/result/answer-key-pdf")
    suspend fun fetchMockTestAnswerKeyPDF(
        @Query("test_id", encoded = true) testId: String,
        @Query("delivery_id", encoded = true) deliveryId: String,
        @Query("exam_model_id", encoded = true) examModelId: String
    ): Response<ApiResponse<AnswerKeyPDF>>

    @GET("acme-test/v1/proctor/get-config")
    suspend fun getSytarelConfig(@Query("exam_id", encoded = true) examId: String): Response<ApiResponse<SytarelConfigModel>>

    /**
     * Unlike getSytarelConfig, both values here are escaped by Retrofit.
     */
    @GET("acme-test/v1/proctor/pre-signed-url")
    suspend fun getPreSignedUrls(@Query("test_id") testId: String, @Query("event_id") eventId: String): Response<ApiResponse<SytarelPreSignedUrlModel>>


    @POST("acme-test/v1/proctor/add-consent")
    suspend fun addSytarelConsent(@Body sytarelConsentModel: SytarelConsentModel): Response<ApiResponse<Any>>

    @POST("acme-test/v1/proctor/update-event")
    suspend fun sendSytarelUpdateEvent(@Body sytarelEventModel: SytarelEventModel): Response<ApiResponse<Any>>

    /**
     * Is not suspending, so nothing is sent until the returned Single is subscribed; the
     * ApiResponse type argument is Void, so no payload is expected.
     */
    @POST("auth/v1/usage/rate-app")
    fun rateApp(@Body appRateAppRequest: AppRateRequest): Single<Response<ApiResponse<Void>>>


}
