/*
 * Sends the app's server calls (profile, exam papers, answer keys, analyses, Sytarel events,
 * payments, OTP and account actions) to an ApiService that it takes from an injected Provider and
 * keeps in a small cache until recreateApiService clears it. Most methods pass their arguments
 * straight to the matching service method and return its result unchanged, whether that is a
 * suspend Response, an ApiCallState, an RxJava Observable or Single, or a Flow. A few methods
 * choose the endpoint from the test type and whether the test is active, and for an inactive
 * "scheduled_test" they use "missed_test" as the category. Presigned-URL uploads go through
 * AwsHelper.awsApiService instead of the cached service. The OkHttpClient is used directly, on the
 * IO dispatcher, to empty its response cache and evict idle pooled connections.
 */
package com.allaro.datamanager.api

import api.response.ApiCallState
import app.apiresponse.ApiResponse
import answerkey.AnswerKey
import rating.AppRateRequest
import com.allaro.datamanager.flavor.BuildFlavor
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
import dagger.Lazy
import app.exam.model.ExamTiming
import app.exam.model.ServerSubmitRequest
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import app.sytarel.model.SytarelConsentModel
import app.sytarel.model.SytarelEventModel
import app.sytarel.model.SytarelPreSignedUrlModel
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

// Retrofit implementation of the ApiHelper interface.
class ApiHelperImpl(private val buildFlavor: BuildFlavor,
                    private val apiServiceProvider: Provider<ApiService>,
                    private val okHttpClient: OkHttpClient
) : ApiHelper {
    // Caches the provided ApiService until reset() is called.
    private val apiServiceLazy = object : Lazy<ApiService> {
        // Holds the service taken from the provider; it is null before the first get() and again
        // after reset().
        private var apiServiceCache: ApiService? = null

        // The first call, and the first call after reset(), asks the provider for an instance;
        // later calls return that same instance, so the provider runs once per reset.
        override fun get(): ApiService {
            if (apiServiceCache == null) {
                apiServiceCache = apiServiceProvider.get()
            }
            // The branch above fills the field whenever it was null, which is why the non-null
            // assertion is used here.
            return apiServiceCache!!
        }

        // Only forgets the cached instance; the provider is not called again until the next get().
        fun reset() {
            apiServiceCache = null
        }
    }

    /**
     * Suspends until the profile response arrives and returns the Retrofit Response as it is, so
     * the caller checks the status and body itself.
     */
    override suspend fun fetchProfileData(): Response<ApiResponse<ProfileData>> {
        return getApiService().getProfileInformation()
    }

    /**
     * Delegates to the service's fetchNorraTor with the same three arguments, in the same order.
     */
    override fun fetchRepsonseSheet(testId: String, deliveryId: String, category:String): ApiCallState<List<AnswerKey>> {
        return getApiService().fetchNorraTor(testId, deliveryId,
            category)
    }

    override fun fetchRepsonse(testId: String, deliveryId: String, category:String):ApiCallState<List<ExamResponse>>  {
        return getApiService().fetchResponse(testId, deliveryId, category)
    }

    override fun fetchTestReport(
        testId: String,
        deliveryId: String,
        examCategory: String,
        packageId: String,
    ): Observable<ApiCallState.ApiResult<Response<ApiResponse<TestReportResponse>>>> {
        return getApiService().fetchTestReport(
            testId, deliveryId,
            examCategory
        )
    }

    /**
     * Returns AKCBKCSeldaVio items; getSeldaVio below takes the same arguments but returns
     * VelreVanAnalysis items from a different service method.
     */
    override fun fetchSeldaVio(testId: String,
                                    deliveryId: String,
                                    category: String,
                                    examCategory: String
    ): ApiCallState<List<AKCBKCSeldaVio>> {
        return getApiService().fetchSeldaVio(testId, deliveryId,
            category,
            examCategory)
    }

    /**
     * Every method reaches the service through getApiService(), so after this call the next
     * request of any kind gets a fresh instance from the provider.
     */
    override fun recreateApiService() {
        apiServiceLazy.reset()
    }

    override fun getPridaDex(
        testId: String,
        deliveryId: String,
        category: String,
        examCategory: String,
    ): ApiCallState<PridaDex> {
        return getApiService().getPridaDex(
            testId, deliveryId, category,
            examCategory
        )
    }

    override fun getSubjectEvaluation(
        testId: String,
        deliveryId: String,
        category: String,
        examCategory: String,
    ): ApiCallState<List<SubjectEvalution>> {
        return getApiService().getSubjectEvaluation(testId,
            deliveryId,
            category,
            examCategory
        )
    }

    /**
     * The two values that baseUrl chooses between, depending on buildFlavor.isProd.
     */
    companion object {
        private const val PROD_BASE_URL = "nlearncdn"
        private const val QA_BASE_URL = "stagecdn"
    }

    override fun getSeldaVio(
        testId: String,
        deliveryId: String,
        category: String,
        examCategory: String,
    ): ApiCallState<List<VelreVanAnalysis>> {
        return getApiService().getSeldaVio(
            testId, deliveryId, category,
            examCategory
        )
    }

    override fun getQuestionAnalysis(
        testId: String,
        deliveryId: String,
        category: String,
        examCategory: String,
    ): ApiCallState<AKCBKCQuestionAnalysis> {
        return getApiService().getQuestionAnalysis(
            testId, deliveryId, category,
            examCategory
        )
    }

    /**
     * The service builds the Flow; this method does not collect it, so the request runs only when
     * the caller collects.
     */
    override fun fetchQuestionAnalysis(
        testId: String,
        deliveryId: String,
        category: String,
        testType: String?,
        examCategory: String,
    ): Flow<ApiCallState.ApiResult<Response<ApiResponse<AKCBKCQuestionAnalysis>>>> {
        return getApiService().fetchQuestionAnalysis(
            testId, deliveryId, category,
            examCategory
        )
    }

    /**
     * Only the exact, case-sensitive "scheduled_test" uses the scheduled endpoint with
     * examCategory. Any other type uses the mock and previous endpoint with the fixed category
     * "mock_test" and ignores examCategory. For example, testType "previous_test" with
     * examCategory "X" sends "mock_test".
     */
    override suspend fun downloadQuestionPaper(
        testId: String,
        deliveryId: String,
        testType: String,
        examCategory: String,
    ): Response<ApiResponse<TestInfo>> {
        return if (testType == "scheduled_test")
            getApiService().downloadQuestionPaper(testId, deliveryId,
                examCategory)
        else
            getApiService().downloadMockAndPreviousTestPaper(testId, deliveryId, "mock_test")
    }

    /**
     * Same three arguments as fetchSyllabusDataWrapper below; this version hands back the
     * service's RxJava Single, and the wrapper returns the service's ApiCallState.
     */
    override fun fetchSyllabusData(
        testId: String,
        deliveryId: String,
        examCategory: String,
    ): Single<Response<ApiResponse<List<SubjectData>>>> {
        return getApiService().fetchSyllabusData(testId,
            deliveryId,
            examCategory)
    }

    override fun fetchSyllabusDataWrapper(
        testId: String,
        deliveryId: String,
        examCategory: String,
    ): ApiCallState<List<SubjectData>> {
        return getApiService().fetchSyllabusDataWrapper(testId,
            deliveryId,
            examCategory
        )
    }

    /**
     * For "scheduled_test" the category is passed by name; every other type calls the mock and
     * previous wrapper with only testId and deliveryId. packageId, isActiveTest and category do
     * not affect that branch.
     */
    override fun fetchAnswersKeyWrapper(
        testId: String,
        deliveryId: String,
        packageId: String,
        testType: String,
        isActiveTest: Boolean,
        category: String,
    ): ApiCallState<List<AnswerKey>> {
        return if (testType == "scheduled_test")
            getApiService().fetchScheduledTestAnswerKeyWrapper(testId,
                deliveryId, category = category
            )
        else
            getApiService().fetchAnswerKeyForMockAndPreviousWrapper(
                testId,
                deliveryId
            )
    }

    override suspend fun getProceedStatus(
        testId: String,
        deliveryId: String,
        testType: String,
        packageId: String,
        isActiveTest: Boolean,
        examCategory: String,
    ): Response<ApiResponse<ExamTiming>> {
        // Both conditions must hold. A scheduled test that is no longer active, or any
        // non-scheduled type, goes to the mock and previous endpoint with "mock_test". For
        // example, ("scheduled_test", false) sends "mock_test", not "missed_test".
        return if (testType == "scheduled_test" && isActiveTest)
            getApiService().getProceedStatus(
                testId,
                deliveryId,
                examCategory
            )
        else getApiService().getProceedStatusForMockAndPrevious(testId,
            deliveryId,
            "mock_test"
        )
    }

    /**
     * Routes by the same two conditions as syncAnswers. Only an active scheduled test is sent
     * unchanged to the scheduled submit endpoint; every other case first writes a category into
     * the model.
     */
    override suspend fun submitAnswers(
        testType: String,
        isActiveTest: Boolean,
        syncUserAnswerModel: SubmitResponse,
        syncUserAnswerModelAsKeyValuePair: Map<String, Any>,
    ): Response<ApiResponse<Any>> {
        return if (isActiveTest && testType == "scheduled_test")
            getApiService().submitQuestionPaperData(syncUserAnswerModel)
        else {
            // A scheduled test that is no longer active is submitted as a missed test
            val newTestType = if (!isActiveTest && testType == "scheduled_test")
                "missed_test"
            else testType
            // This changes the caller's SubmitResponse in place, so after the call its
            // examCategory holds the value that was sent. For example, "mock_test" stays
            // "mock_test", while an inactive "scheduled_test" becomes "missed_test".
            syncUserAnswerModel.examCategory = newTestType
            getApiService().submitMockAndPreviousTestQuestionPaperData(syncUserAnswerModel)
        }
    }

    override suspend fun addSytarelConsent(sytarelConsentModel: SytarelConsentModel): Response<ApiResponse<Any>> {
        return getApiService().addSytarelConsent(sytarelConsentModel)
    }

    /**
     * The exam id is the only input; the configuration model comes back inside the usual
     * ApiResponse wrapper.
     */
    override suspend fun getSytarelConfiguration(
        examId: String
    ): Response<ApiResponse<SytarelConfigModel>> {
        return getApiService().getSytarelConfig(examId)
    }

    override suspend fun logoutUser(): Response<ApiResponse<Any>> {
        return getApiService().logOutUser()
    }

    override suspend fun processOrder(processOrderPayment: ProcessOrderPayment): Response<ApiResponse<PaymentReceipt>> {
        return getApiService().processOrder(processOrderPayment)
    }

    override suspend fun fetchMockTestAnswerKeyPDF(
        testId: String,
        deliveryId: String,
        examModelId: String,
    ): Response<ApiResponse<AnswerKeyPDF>> {
        return getApiService().fetchMockTestAnswerKeyPDF(
            testId,
            deliveryId,
            examModelId
        )
    }

    override suspend fun sendSytarelUpdateEvent(sytarelEventModel: SytarelEventModel): Response<ApiResponse<Any>> {
        return getApiService().sendSytarelUpdateEvent(sytarelEventModel)
    }

    /**
     * Returns the presigned URL model for a test and event; uploadFileToPreSignedUrl below takes a
     * URL from it, together with a content type and the file body.
     */
    override suspend fun getPreSignedUrls(
        testId: String,
        eventId: String,
    ): Response<ApiResponse<SytarelPreSignedUrlModel>> {
        return getApiService().getPreSignedUrls(testId, eventId)
    }

    override suspend fun fetchExamDetails(
        testId: String,
        deliveryId: String,
        examCategory: String,
    ): Response<ApiResponse<ExamDetails>> {
        return getApiService().fetchExamDetails(testId,
            deliveryId,
            examCategory)
    }

    /**
     * As with fetchQuestionAnalysis, the Flow is returned without being collected here.
     */
    override fun fetchPridaDex(
        testId: String,
        deliveryId: String,
        category: String,
        testType: String?,
        examCategory: String,
    ): Flow<ApiCallState.ApiResult<Response<ApiResponse<AKCBKCPridaDex>>>> {
        return getApiService().fetchPridaDex(
            testId, deliveryId,
            category,
            examCategory
        )
    }

    override suspend fun getRegistrationMetaData(): Response<ApiResponse<RegistrationMetaData>> {
        return getApiService().getRegistrationMetaData()
    }

    override suspend fun registerNewStudent(registerNewUserRequest: RegisterNewUserRequest): Response<ApiResponse<RegisterNewUserResponse>> {
        return getApiService().registerNewStudent(registerNewUserRequest)
    }

    /**
     * The OTP check sends a SendOtpForMobileVerificationResponse object as its request body;
     * validateOtpForResetPassword below does the same for the reset flow.
     */
    override suspend fun validateOtp(validateReq: SendOtpForMobileVerificationResponse): Response<ApiResponse<Any>> {
        return getApiService().validateOtp(validateReq)
    }

    override suspend fun loginUser(loginRequest: LoginRequest): Response<ApiResponse<LoginResponse>> {
        return getApiService().login(loginRequest)
    }

    override suspend fun sendOtpForMobileVerification(sendOtpForMobileVerificationReq: SendOtpForMobileVerificationReq): Response<ApiResponse<SendOtpForMobileVerificationResponse>> {
        return getApiService().sendOtpForMobileVerification(sendOtpForMobileVerificationReq)
    }

    override suspend fun sendOtpForDeleteAccount(
        sendOtpForDeleteAccountVerificationReq: SendOtpForDeleteAccountVerificationReq,
    ): Response<ApiResponse<SendOtpForDeleteAccountVerificationResponse>> {
        return getApiService().sendOtpForDeleteAccount(
            sendOtpForDeleteAccountVerificationReq
        )
    }

    override suspend fun checkForAppUpdate(appUpdateRequest: AppUpdateRequest): Response<ApiResponse<AppUpdateResponse>> {
        return getApiService().checkForAppUpdate(appUpdateRequest)
    }

    /**
     * Returns the service's Single unchanged; this class never subscribes to it.
     */
    override fun appRateApiCall(appRateAppRequest: AppRateRequest): Single<Response<ApiResponse<Void>>> {
        return getApiService().rateApp(appRateAppRequest)
    }

    override suspend fun getLorsaTorListResponse(): Response<ApiResponse<List<LorsaTorItem>>> {
        return getApiService().getLorsaTorListResponse()
    }

    override suspend fun resetPassword(validateReq: ResetPasswordRequest): Response<ApiResponse<Any>> {
        return getApiService().resetPassword(validateReq)
    }

    override suspend fun changePassword(changePassReqBody: ChangePasswordReq): Response<ApiResponse<Any>> {
        return getApiService().changePassword(changePassReqBody)
    }

    override suspend fun sendOtpForResetPassword(sendOtpForMobileVerificationReq: SendOtpForMobileVerificationReq): Response<
            ApiResponse<SendOtpForMobileVerificationResponse>> {
        return getApiService().sendOtpForResetPassword(sendOtpForMobileVerificationReq)
    }

    override suspend fun validateOtpForResetPassword(validateReq: SendOtpForMobileVerificationResponse): Response<ApiResponse<Any>> {
        return getApiService().validateOtpForResetPassword(validateReq)
    }

    /**
     * Unlike the suspend calls, this returns the service's ApiCallState directly without
     * suspending.
     */
    override fun getAvailableExam(): ApiCallState<ScheduledExam> {
        return getApiService().getAvailableExam()
    }

    override fun getLorsaTorList(): ApiCallState<List<LorsaTorItem>> {
        return getApiService().getLorsaTorList()
    }

    /**
     * Uses the same active and scheduled rule as submitAnswers, but here the resulting type
     * travels as an argument rather than being written into a model. An inactive scheduled test
     * asks for "missed_test", and any other type is sent as given.
     */
    override suspend fun downloadPreviousAnswerPaper(
        testId: String,
        deliveryId: String,
        testType: String,
        packageId: String,
        isActiveExam: Boolean,
    ): Response<SubmitResponse> {
        return if (isActiveExam && testType == "scheduled_test")
            getApiService().downloadAnswerPaper(testId, deliveryId)
        else {
            val newTestType = if (!isActiveExam && testType == "scheduled_test") "missed_test" else testType
            getApiService().downloadAnswerPaperForMockAndPrevious(testId, deliveryId, newTestType)
        }
    }

    /**
     * Deletion takes the same ValidateOtpForDeleteAccountReq used by validateOtpForDeleteAccount,
     * which calls the service's sendValidateOtpForDeleteAccount.
     */
    override suspend fun deleteAccount(
        validateOtpForDeleteAccountReq: ValidateOtpForDeleteAccountReq,
    ): Response<ApiResponse<Any>> {
        return getApiService().deleteAccount(validateOtpForDeleteAccountReq)
    }

    override suspend fun validateOtpForDeleteAccount(
        validateOtpForDeleteAccountReq: ValidateOtpForDeleteAccountReq,
    ): Response<ApiResponse<Any>> {
        return getApiService().sendValidateOtpForDeleteAccount(
            validateOtpForDeleteAccountReq
        )
    }

    override suspend fun initiatePaymentProcess(paymentInitiationObjectsList: List<PaymentInitiationItem>): Response<ApiResponse<PaymentDetailsItem>> {
        return getApiService().initiatePaymentProcess(paymentInitiationObjectsList)
    }

    override suspend fun getOrderHistory(): Response<ApiResponse<List<OrderData>>> {
        return getApiService().getOrderHistory()
    }

    /**
     * Bypasses the cached ApiService and uses AwsHelper's service, passing the content type before
     * the URL. execute() runs the call synchronously on the calling thread, and a network failure
     * is thrown to the caller. A response with a null body yields an empty string instead of null.
     */
    override suspend fun uploadFileToPreSignedUrl(
        preSignedUrl: String,
        contentType: String,
        fileAsRequestBody: RequestBody,
    ): Any {
        return AwsHelper.awsApiService.uploadFileToPreSignedUrl(contentType,
            preSignedUrl, fileAsRequestBody)
            .execute().body() ?: return ""
    }

    /**
     * The device details travel as separate arguments next to the token request body; note that
     * deviceType is passed before deviceName.
     */
    override suspend fun sendFCMToken(
        deviceId: String,
        deviceName: String,
        deviceType: String,
        osVersion: String,
        appVersion: String,
        fcmTokenRequest: FCMTokenRequest,
    ): Response<ApiResponse<Any>> {
        return getApiService().sendFCMToken(deviceId,
            deviceType, deviceName, osVersion, appVersion, fcmTokenRequest)
    }

    /**
     * Routes like submitAnswers, but to the sync endpoints, and it likewise rewrites examCategory
     * on the passed model for every case other than an active scheduled test.
     */
    override suspend fun syncAnswers(
        testType: String,
        isActiveTest: Boolean,
        syncUserAnswerModel: SubmitResponse,
        syncUserAnswerModelAsKeyValuePair: Map<String, Any>,
    ): Response<ApiResponse<Any>> {
        return if (isActiveTest && testType == "scheduled_test")
            getApiService().syncAnswers(syncUserAnswerModel)
        else {
            val newTestType = if (!isActiveTest && testType == "scheduled_test") "missed_test" else testType
            syncUserAnswerModel.examCategory = newTestType
            getApiService().syncMockAndPreviousTestAnswers(syncUserAnswerModel)
        }
    }

    override suspend fun submitFromServer(serverSubmitRequest: ServerSubmitRequest):  Response<ApiResponse<Any>> {
        return getApiService().submitFromServer(serverSubmitRequest)
    }

    /**
     * Runs on the IO dispatcher because emptying the OkHttp cache deletes its stored files. If no
     * cache is configured the call does nothing, and any exception is swallowed, so the caller
     * never sees a failure here.
     */
    override suspend fun clearApiCache(): Unit = withContext(Dispatchers.IO) {
        try {
            okHttpClient.cache?.evictAll()
        } catch (e: Exception) {
            // Ignore cache errors
            Unit
        }
    }

    /**
     * Connections currently in use stay open, so requests already in flight keep going while later
     * requests open new connections.
     */
    override suspend fun resetConnectionPool() {
        withContext(Dispatchers.IO) {
            // Closes and removes every idle pooled connection; connections in use are left open
            okHttpClient.connectionPool.evictAll()
        }
    }

    /**
     * The single path to the service: every method above calls it, which is what lets reset() take
     * effect for all of them.
     */
    private fun getApiService(): ApiService {
        return apiServiceLazy.get()
    }

    /**
     * Evaluated on each read: a prod flavor gives PROD_BASE_URL and any other flavor gives
     * QA_BASE_URL.
     */
    private val baseUrl: String get() = if (buildFlavor.isProd) PROD_BASE_URL else QA_BASE_URL
}
