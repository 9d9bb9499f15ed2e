/*
 * Declares the network contract the data layer calls, and extends ExamApiService so one object
 * answers both the exam calls and the account, payment, notification and result calls added here.
 * Results come in several shapes: suspend calls return a Retrofit Response around an ApiResponse
 * envelope, plain calls return ApiCallState, and a few return an RxJava Single or Observable or a
 * coroutine Flow. A caller reading a Response checks isSuccessful before body(), because Retrofit
 * leaves body() null on non-2xx replies. Only the suspend members need a coroutine to be called.
 */
package com.allaro.datamanager.api

import answerkey.AnswerKey
import api.response.ApiCallState
import app.apiresponse.ApiResponse
import app.exam.model.ExamTiming
import app.exam.model.ServerSubmitRequest
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import app.sytarel.model.SytarelConsentModel
import app.sytarel.model.SytarelEventModel
import app.sytarel.model.SytarelPreSignedUrlModel
import rating.AppRateRequest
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
import exam.ExamApiService
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Members marked override restate declarations from ExamApiService. Their parameter lists and return types must stay identical to those
 * declarations, or the override no longer compiles. Members without override exist only in this
 * interface.
 */
interface ApiHelper : ExamApiService {

    /**
     * Suspends until the reply arrives, and the RegisterNewUserResponse is reached only after
     * unwrapping both the Response and the ApiResponse layers.
     */
    suspend fun registerNewStudent(
        registerNewUserRequest: RegisterNewUserRequest
    ): retrofit2.Response<ApiResponse<RegisterNewUserResponse>>

    /**
     * Takes no arguments, so the returned RegistrationMetaData cannot vary with anything the
     * caller passes.
     */
    suspend fun getRegistrationMetaData(): retrofit2.Response<ApiResponse<RegistrationMetaData>>

    /**
     * Its payload type, SendOtpForMobileVerificationResponse, is the same type validateOtp takes
     * as input, so the reply from this step can be handed straight to validation.
     */
    suspend fun sendOtpForMobileVerification(
        sendOtpForMobileVerificationReq: SendOtpForMobileVerificationReq
    ): retrofit2.Response<ApiResponse<SendOtpForMobileVerificationResponse>>

    /**
     * The payload is Any, so a successful validation carries no typed data and the caller reads
     * the outcome from the status and envelope.
     */
    suspend fun validateOtp(
        validateReq: SendOtpForMobileVerificationResponse
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * Holds the same item type as getLorsaTorListResponse, but wrapped in ApiCallState
     * instead of being returned as a raw Response from a suspend call.
     */
    fun getLorsaTorList(): ApiCallState<List<LorsaTorItem>>

    /**
     * Nothing in the type rules out an empty list, and on a failing status body() is null rather
     * than an empty list.
     */
    suspend fun getLorsaTorListResponse(): retrofit2.Response<ApiResponse<List<LorsaTorItem>>>

    /**
     * With a Response return type, a rejected login arrives as a Response with a failing status
     * instead of an exception, while transport failures are thrown.
     */
    suspend fun loginUser(loginRequest: LoginRequest): retrofit2.Response<ApiResponse<LoginResponse>>

    /**
     * Yields one ScheduledExam rather than a list, with no Response layer between ApiCallState and
     * the model.
     */
    fun getAvailableExam(): ApiCallState<ScheduledExam>

    /**
     * This call is not suspend and returns a Single. The Void type means a successful body
     * carries no data.
     */
    override fun appRateApiCall(request: AppRateRequest): Single<Response<ApiResponse<Void>>>

    /**
     * The payload is Any, so success carries no typed consent data back.
     */
    override suspend fun addSytarelConsent(
        consent: SytarelConsentModel
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * Keyed by a single examId, whereas getPreSignedUrls keys on testId and eventId.
     */
    override suspend fun getSytarelConfiguration(
        examId: String
    ): retrofit2.Response<ApiResponse<SytarelConfigModel>>

    /**
     * The SytarelPreSignedUrlModel sits inside the envelope and must be unwrapped before any URL
     * in it can be used.
     */
    override suspend fun getPreSignedUrls(
        testId: String,
        eventId: String
    ): retrofit2.Response<ApiResponse<SytarelPreSignedUrlModel>>

    /**
     * Returns Any instead of a Response, so callers get no typed status or body, and contentType
     * is given separately from the RequestBody.
     */
    override suspend fun uploadFileToPreSignedUrl(
        preSignedUrl: String,
        contentType: String,
        body: RequestBody
    ): Any

    /**
     * Like addSytarelConsent, the payload is Any.
     */
    override suspend fun sendSytarelUpdateEvent(
        event: SytarelEventModel
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * Four String keys select the paper, and the TestInfo payload sits inside the envelope.
     */
    override suspend fun downloadQuestionPaper(
        testId: String,
        deliveryId: String,
        testType: String,
        examCategory: String
    ): retrofit2.Response<ApiResponse<TestInfo>>

    /**
     * Unlike most calls here, the body is SubmitResponse itself rather than an ApiResponse envelope,
     * so there is no wrapper to unwrap.
     */
    override suspend fun downloadPreviousAnswerPaper(
        testId: String,
        deliveryId: String,
        testType: String,
        packageId: String,
        isActiveExam: Boolean
    ): retrofit2.Response<SubmitResponse>

    /**
     * Takes both packageId and examCategory along with isActiveTest, and the ExamTiming payload
     * comes inside the envelope.
     */
    override suspend fun getProceedStatus(
        testId: String,
        deliveryId: String,
        testType: String,
        packageId: String,
        isActiveTest: Boolean,
        examCategory: String
    ): retrofit2.Response<ApiResponse<ExamTiming>>

    /**
     * Has the same parameters as syncAnswers. testType and isActiveTest select the endpoint.
     */
    override suspend fun submitAnswers(
        testType: String,
        isActiveTest: Boolean,
        syncUserAnswerModel: SubmitResponse,
        syncUserAnswerModelAsKeyValuePair: Map<String, Any>
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * The answers are passed twice, as a SubmitResponse and as a Map<String, Any>, and nothing in
     * the signature ties the two together.
     */
    override suspend fun syncAnswers(
        testType: String,
        isActiveTest: Boolean,
        syncUserAnswerModel: SubmitResponse,
        syncUserAnswerModelAsKeyValuePair: Map<String, Any>
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * Takes a single ServerSubmitRequest and none of the testType or answer arguments that
     * submitAnswers needs.
     */
    override suspend fun submitFromServer(
        request: ServerSubmitRequest
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * All five device strings are non-null Kotlin types, so each needs some String value, and the
     * token itself travels in FCMTokenRequest.
     */
    suspend fun sendFCMToken(
        deviceId: String,
        deviceName: String,
        deviceType: String,
        osVersion: String,
        appVersion: String,
        fcmTokenRequest: FCMTokenRequest
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * Three String keys select the exam, and the ExamDetails payload sits inside the envelope.
     */
    suspend fun fetchExamDetails(
        testId: String,
        deliveryId: String,
        examCategory: String
    ): retrofit2.Response<ApiResponse<ExamDetails>>

    /**
     * A ProcessOrderPayment goes in and a PaymentReceipt comes back inside the envelope.
     */
    suspend fun processOrder(
        processOrderPayment: ProcessOrderPayment
    ): retrofit2.Response<ApiResponse<PaymentReceipt>>

    /**
     * Takes a list but returns one PaymentDetailsItem, and the type does not forbid an empty list.
     */
    suspend fun initiatePaymentProcess(
        paymentInitiationObjectsList: List<PaymentInitiationItem>
    ): retrofit2.Response<ApiResponse<PaymentDetailsItem>>

    /**
     * Yields the same List<AnswerKey> as fetchRepsonseSheet but also needs packageId, testType and
     * isActiveTest.
     */
    fun fetchAnswersKeyWrapper(
        testId: String,
        deliveryId: String,
        packageId: String,
        testType: String,
        isActiveTest: Boolean,
        category: String
    ): ApiCallState<List<AnswerKey>>

    /**
     * Needs only three keys, unlike fetchAnswersKeyWrapper, for the same element type.
     */
    fun fetchRepsonseSheet(
        testId: String,
        deliveryId: String,
        category: String
    ): ApiCallState<List<AnswerKey>>

    /**
     * Takes the same four parameters as getSeldaVio, but its list holds AKCBKCSeldaVio rather than
     * VelreVanAnalysis.
     */
    fun fetchSeldaVio(
        testId: String,
        deliveryId: String,
        category: String,
        examCategory: String
    ): ApiCallState<List<AKCBKCSeldaVio>>

    /**
     * Takes the same three keys as fetchRepsonseSheet but yields ExamResponse items instead of
     * AnswerKey.
     */
    fun fetchRepsonse(
        testId: String,
        deliveryId: String,
        category: String
    ): ApiCallState<List<ExamResponse>>

    /**
     * An AppUpdateRequest goes in and an AppUpdateResponse comes back inside the envelope.
     */
    suspend fun checkForAppUpdate(
        appUpdateRequest: AppUpdateRequest
    ): retrofit2.Response<ApiResponse<AppUpdateResponse>>

    /**
     * Takes no arguments, and its payload is Any.
     */
    suspend fun logoutUser(): retrofit2.Response<ApiResponse<Any>>

    /**
     * Suspends and returns Unit, so a caller can wait for it to finish before making the next
     * request.
     */
    suspend fun clearApiCache()

    /**
     * The only member here that returns Unit without suspending, so it can be called outside a
     * coroutine.
     */
    fun recreateApiService()

    /**
     * The parameter is named validateReq, though its type is ResetPasswordRequest.
     */
    suspend fun resetPassword(
        validateReq: ResetPasswordRequest
    ): retrofit2.Response<ApiResponse<Any>>

    /**
     * Like clearApiCache it reports nothing back rather than a Response.
     */
    suspend fun resetConnectionPool()

    /**
     * Keys on examModelId where most other result calls take a category.
     */
    suspend fun fetchMockTestAnswerKeyPDF(
        testId: String,
        deliveryId: String,
        examModelId: String
    ): retrofit2.Response<ApiResponse<AnswerKeyPDF>>

    /**
     * Spells out app.apiresponse.ApiResponse, which is the same type imported above as
     * ApiResponse.
     */
    suspend fun fetchProfileData():
            retrofit2.Response<app.apiresponse.ApiResponse<ProfileData>>

    /**
     * As with other list payloads, a failing status leaves body() null rather than an empty list.
     */
    suspend fun getOrderHistory():
            retrofit2.Response<app.apiresponse.ApiResponse<List<OrderData>>>

    /**
     * The payload is Any, so success returns no typed data.
     */
    suspend fun changePassword(
            changePassReqBody: ChangePasswordReq
    ): retrofit2.Response<app.apiresponse.ApiResponse<Any>>

    /**
     * Takes the same request type as sendOtpForMobileVerification, and its reply type is what
     * validateOtpForResetPassword accepts.
     */
    suspend fun sendOtpForResetPassword(
            sendOtpForMobileVerificationReq: SendOtpForMobileVerificationReq
    ):
            retrofit2.Response<
                    app.apiresponse.ApiResponse<SendOtpForMobileVerificationResponse>
                    >

    /**
     * Accepts the send step's reply type, mirroring validateOtp, and returns an Any payload.
     */
    suspend fun validateOtpForResetPassword(
            validateReq: SendOtpForMobileVerificationResponse
    ):
            retrofit2.Response<
                    app.apiresponse.ApiResponse<Any>
                    >

    /**
     * Its request and reply types are separate from the mobile-verification ones used for sign-up
     * and password reset.
     */
    suspend fun sendOtpForDeleteAccount(
            sendOtpForDeleteAccountVerificationReq: SendOtpForDeleteAccountVerificationReq
    ):
            retrofit2.Response<
                    app.apiresponse.ApiResponse<SendOtpForDeleteAccountVerificationResponse>
                    >

    /**
     * Takes the same ValidateOtpForDeleteAccountReq type as deleteAccount, so one request object
     * can serve both calls.
     */
    suspend fun validateOtpForDeleteAccount(
            validateOtpForDeleteAccountReq: ValidateOtpForDeleteAccountReq
    ):
            retrofit2.Response<
                    app.apiresponse.ApiResponse<Any>
                    >


    /**
     * The payload is Any, so success is read from the status and envelope alone.
     */
    suspend fun deleteAccount(
            validateOtpForDeleteAccountReq: ValidateOtpForDeleteAccountReq
    ):
            retrofit2.Response<
                    app.apiresponse.ApiResponse<Any>
                    >


    /**
     * The result is nested three deep (Flow, then ApiCallState.ApiResult, then Response),
     * and each layer must be unwrapped before the AKCBKCPridaDex can be read.
     */
    fun fetchPridaDex(
            testId: String,
            deliveryId: String,
            category: String,
            testType: String?,
            examCategory: String
    ):
            Flow<
                    ApiCallState.ApiResult<
                            Response<
                                    ApiResponse<AKCBKCPridaDex>>>>

    /**
     * Takes the same parameters and uses the same nesting as fetchPridaDex, carrying
     * AKCBKCQuestionAnalysis instead.
     */
    fun fetchQuestionAnalysis(
            testId: String,
            deliveryId: String,
            category: String,
            testType: String?,
            examCategory: String
    ):
            Flow<
                    ApiCallState.ApiResult<
                            Response<
                                    ApiResponse<AKCBKCQuestionAnalysis>>>>

    /**
     * Uses the same ApiResult-around-Response nesting as fetchPridaDex, but inside an RxJava
     * Observable instead of a Flow, and keys on packageId with no testType.
     */
    fun fetchTestReport(
            testId: String,
            deliveryId: String,
            examCategory: String,
            packageId: String
    ):
            Observable<
                    ApiCallState.ApiResult<
                            Response<
                                    ApiResponse<TestReportResponse>>>>

    /**
     * Takes the same arguments as fetchSyllabusData. Both yield a List of SubjectData, one wrapped
     * in ApiCallState and the other in a Single of Response.
     */
    fun fetchSyllabusDataWrapper(
            testId: String,
            deliveryId: String,
            examCategory: String,
    ): ApiCallState<List<com.solralor.testengine.models.SubjectData>>

    /**
     * As an RxJava Single, a subscriber receives exactly one Response or one error.
     */
    override fun fetchSyllabusData(
            testId: String,
            deliveryId: String,
            examCategory: String
    ): Single<Response<ApiResponse<List<com.solralor.testengine.models.SubjectData>>>>

    /**
     * Takes the same four parameters as fetchSeldaVio and yields VelreVanAnalysis items.
     */
    fun getSeldaVio(
            testId: String,
            deliveryId: String,
            category: String,
            examCategory: String
    ): ApiCallState<List<VelreVanAnalysis>>

    /**
     * Takes the same four parameters as getSeldaVio, and the list holds SubjectEvalution items.
     */
    fun getSubjectEvaluation(
            testId: String,
            deliveryId: String,
            category: String,
            examCategory: String
    ): ApiCallState<List<SubjectEvalution>>

    /**
     * Carries the same AKCBKCQuestionAnalysis type as fetchQuestionAnalysis, but directly in
     * ApiCallState without the Flow and Response layers.
     */
    fun getQuestionAnalysis(
            testId: String,
            deliveryId: String,
            category: String,
            examCategory: String
    ): ApiCallState<AKCBKCQuestionAnalysis>

    /**
     * Returns PridaDex, a different type from the AKCBKCPridaDex that fetchPridaDex yields.
     */
    fun getPridaDex(
            testId: String,
            deliveryId: String,
            category: String,
            examCategory: String
    ): ApiCallState<PridaDex>

}
