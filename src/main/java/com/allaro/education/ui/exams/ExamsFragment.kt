package com.allaro.education.ui.exams

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import app.base2.BaseFragment
import app.lorsator.LorsaTorSharedViewModel
import app.landetix.OlympiadHeaderAdapter
import app.exam.selection.LorsaTorAdapter
import app.exams.observers.ExamDateDialogObserver
import app.exams.observers.ExamFilesCollector
import app.exams.observers.ExamFilesHighlightCollector
import app.exams.observers.ExamJsonObserver
import app.exams.observers.LorsaTorListCollector
import app.exams.observers.ExamsFragmentArgs
import app.exams.observers.ExamsNavigationAction
import app.exams.observers.ExamsRefreshObserver
import app.exams.observers.AvailableExamsCollector
import app.exams.observers.AvailableExamsObserver
import app.exams.observers.CustomExamFilesCollector
import app.exams.observers.HighlightNextLevelItemContinuation
import app.exams.observers.LevelCompletedDialogObserver
import app.exams.observers.LoadingDismissCollector
import app.exams.observers.NavigateToTestResultAction
import app.exams.observers.PaperEventCollector
import app.exams.observers.PaperListCollector
import app.exams.observers.PaymentDetailsObserver
import app.exams.observers.PaymentJsonCollector
import app.exams.observers.PaymentReceiptCollector
import app.exams.observers.ProcessOrderFailureCollector
import app.exams.observers.ProcessOrderSuccessCollector
import app.exams.observers.TestResultsObserver
import app.exams.viewmodel.ExamsViewModel
import app.scheduled.continuations.ExamBottomSheet
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import app.ui.binding.RecyclerBindingBase
import app.utils.launchCoroutine
import app.utils.launchLifecycleScope
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.R
import com.allaro.education.ui.main_activity.PaymentGateWaySharedViewModel
import com.solralor.testengine.models.TestResultContractOutPut
import com.solralor.testengine.ui.TestEngineActivity
import com.razorpay.Checkout
import examlist.ScheduledExamAdapter
import javax.inject.Inject
import org.json.JSONObject

class ExamsFragment : BaseFragment<ExamsViewModel, RecyclerBindingBase>() {

    private val args by navArgs<ExamsFragmentArgs>()
    private val paymentGateWaySharedViewModel: PaymentGateWaySharedViewModel by activityViewModels()
    @Inject
    lateinit var scheduledExamsSharedViewModel: ScheduledExamsSharedViewModel
    @Inject
    lateinit var examsSelectionSharedViewModel: LorsaTorSharedViewModel
    @Inject
    lateinit var buildFlavor: BuildFlavor
    /**
     * Launchers must be registered while the fragment is being constructed, because
     * registerForActivityResult throws once the fragment has reached STARTED. Results from the
     * test engine go straight to the view model.
     */
    val testEngineLauncher = registerForActivityResult(
        contract = TestEngineActivity.TestEngineContract(TestEngineActivity.TimerMode.NO_TIMER_NO_SYNC, 2)
    ) {
            viewModel.processTestEngineResult(it)
    }

    /**
     * Payment receipts come back through the same test engine contract, with no timer mode. Each
     * result is handed to the view model.
     */
    val paymentLauncher = registerForActivityResult(contract = TestEngineActivity.TestEngineContract(null, 10)) {
        viewModel.processPaymentReceiptResult(it)
    }

    val lorsaTorScreenTag = "LorsaTorFragment"
    val lorsaTorScreenName = "lorsaTorScreen"
    val paymentSuccessTag = "PaymentSuccessFull"

    var scrollHelper: ScheduledExamAdapter? = null
    var examAdapterCallbacks: LorsaTorAdapter? = null
    var examItemDecoration: OlympiadHeaderAdapter? = null


    override fun getScreenTag(): String {
        return lorsaTorScreenTag
    }

    override fun getScreenName(): String {
        return lorsaTorScreenName
    }

    override fun getEventTag(): String {
        return paymentSuccessTag
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exams
    }

    /**
     * The loading flag is reset here so that a recreated view starts out in the loading state
     * rather than showing stale content.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.loadingState.value = true
    }

    /**
     * This runs on every resume, including the return from the test engine or payment screens, so
     * the lists reflect any result just produced.
     */
    override fun onResume() {
        super.onResume()
        reloadExams()
    }

    fun reloadExams() {
        // The loading flag is set before both fetches begin, so the view already shows loading
        // while they run.
        viewModel.loadingState.value = true
        examsSelectionSharedViewModel.fetchLorsaTorListData()
        scheduledExamsSharedViewModel.scheduledExams.refresh()
    }


    /**
     * Each observer runs in the lifecycle scope and stops with it. They are launched again each
     * time this method is called.
     */
    override fun setupObservers(owner: t0_2) {
        launchLifecycleScope(true, ExamDateDialogObserver(this, null))
        launchLifecycleScope(true, ExamJsonObserver(this, null))
        launchLifecycleScope(true, PaymentDetailsObserver(this, null))
        launchLifecycleScope(true, PaymentJsonCollector(this, null))
        launchLifecycleScope(true, ProcessOrderSuccessCollector(this, null))
        launchLifecycleScope(true, ProcessOrderFailureCollector(this, null))
        launchLifecycleScope(true, PaymentReceiptCollector(this, null))
        launchLifecycleScope(true, LoadingDismissCollector(this, null))
        launchLifecycleScope(true, LorsaTorListCollector(this, null))
        launchLifecycleScope(true, AvailableExamsCollector(this, null))
        launchLifecycleScope(true, CustomExamFilesCollector(this, null))
        launchLifecycleScope(true, ExamFilesHighlightCollector(this, null))
        launchLifecycleScope(true, ExamFilesCollector(this, null))
        launchLifecycleScope(true, PaperEventCollector(this, null))
        launchLifecycleScope(true, PaperListCollector(this, null))
        launchLifecycleScope(true, TestResultsObserver(this, null))
        launchLifecycleScope(true, AvailableExamsObserver(this, null))
        launchLifecycleScope(true, ExamsRefreshObserver(this, null))
        launchLifecycleScope(true, LevelCompletedDialogObserver(this, null))
    }

    override fun setupViews() {
        binding.setSubjectSelection(viewModel)
        binding.setTopicModel(scheduledExamsSharedViewModel)
        binding.setScheduleModel(examsSelectionSharedViewModel)
        val selectionAdapter = LorsaTorAdapter(
            examsSelectionSharedViewModel.isIndividualStudent,
            examsSelectionSharedViewModel.getPhaseObjectIds(),
            examsSelectionSharedViewModel::onExamAdded,
            examsSelectionSharedViewModel::onExamRemoved,
            examsSelectionSharedViewModel::checkIsPhaseSelected
        )
        examAdapterCallbacks = selectionAdapter
        val headerAdapter = OlympiadHeaderAdapter()
        examItemDecoration = headerAdapter
        val scheduledAdapter = ScheduledExamAdapter(
            viewModel::onClickTakeTest,
            viewModel::onClickPracticeMockTestAndMoreDetails,
            viewModel::openTestResultEvent,
            viewModel::onCertificateClicked
        )
        scrollHelper = scheduledAdapter
        // The scheduled adapter is first in the combined list, so its item positions equal the
        // positions in the whole list. The header and selection rows follow after it.
        val adapterCombiner = ConcatAdapter(
            scheduledAdapter,
            headerAdapter,
            selectionAdapter
        )
        binding.itemList.adapter = adapterCombiner
        navigateToViewResults()
        navigateBackToExams()
    }

    private fun navigateBackToExams() {
        // The sending screen must use this exact key. A missing "canNavigate" entry reads as
        // false, so nothing is navigated.
        setFragmentResultListener("navigateToNextLevelExamDetails") { _,data->
            val examModelId = viewModel.selectedExamResult?.first?.examModelId
            // The first element of selectedExamResult holds the exam model used for the next-level
            // jump.
            if (examModelId == null){
                showMessage("ExamModelId not found")
                return@setFragmentResultListener
            }
            val canNavigate = data.getBoolean("canNavigate")
            if(canNavigate){
                navigateToExamByModelId(examModelId)
            }
        }
    }


    private fun navigateToViewResults() {
        setFragmentResultListener("navigateToResultPage") { _, data ->
            val testResult = viewModel.selectedExamResult?.second
            if(testResult==null){
                showMessage("testResult not found")
                return@setFragmentResultListener
            }
            val canNavigate = data.getBoolean("canNavigate")
            if (canNavigate) {
                navigateToTestResult(testResult)
            }
        }
    }

    fun showExamDialog(exam: AvailableExam) {
        val dialog = ExamBottomSheet(requireContext(), exam, viewModel, ExamsNavigationAction(this))
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }

    fun navigateToTestResult(triple: TestResultContractOutPut) {
        val testId = triple.testId
        val deliveryId = triple.deliveryId
        val subject = triple.category
        val testName = triple.testName
        val testType = triple.testType
        val rating  =  triple.isResponseAvailable
        val examCategory =  triple.examCategory
        // isResponseAvailable is passed in the rating slot of the action.
        val action = NavigateToTestResultAction(testId,deliveryId,subject, testName,testType,examCategory,rating)
        findNavController().navigate(action)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    fun navigateToExamByModelId(examModelId: String) {
        // scrollHelper stays null until setupViews has run; before that this returns without
        // scrolling.
        val adapter = scrollHelper ?: return
        try {
            val scrollToPositionRaw = adapter.findPositionByExamModelId(examModelId)
            // A negative position means the exam was not found and falls back to the top of the
            // list. For example, -1 becomes 0.
            val scrollToPosition = if (scrollToPositionRaw >= 0) {
                scrollToPositionRaw
            } else {
                INITIAL_POSITION
            }
            // getChildAt indexes the attached child views, not adapter positions. When no child
            // sits at that index, the dereference throws and the catch below ends the call before
            // the highlight.
            binding.itemList.getChildAt(scrollToPosition).top
            adapter.notifyItemChanged(scrollToPosition)
            launchCoroutine(block = HighlightNextLevelItemContinuation(adapter, scrollToPosition, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun startRazorpayPayment(jsonData: JSONObject) {
        try {
           // Production builds use the live key; every other flavor uses the test key.
           val razorpayKey = if(buildFlavor.isProd()) "YOUR_RAZORPAY_LIVE_KEY_ID" else  "YOUR_RAZORPAY_TEST_KEY_ID"
           val checkout = Checkout()
           checkout.setKeyID(razorpayKey)
           checkout.setFullScreenDisable(true)
           checkout.open(requireActivity(), jsonData)
        } catch (e: Exception) {
            showMessage("Error in payment: " + e.message)
            e.printStackTrace()
        }
    }
}
