/*
 * Shows one scrolling list that stacks scheduled exams, a header and selectable exams, and reloads
 * both exam sources each time the screen resumes. setupViews builds the three adapters and keeps
 * them in fields. observeViewModel starts one coroutine per view-model stream, and several of
 * those collectors are handed this fragment so they can call back into it. Navigation to a result
 * page or to the next exam is triggered by fragment results. It acts only on what the view model
 * holds in selectedExamResult at that moment. The same screen also launches the test engine and
 * Razorpay checkout.
 */
package com.allaro.education.ui.exams

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import app.base2.BaseFragment
import app.lorsator.LorsaTorSharedViewModel
import app.landetix.OlympiadHeaderAdapter
import app.exam.selection.LorsaTorAdapter
import app.exams.observers.ExamsFragmentArgs
import app.exams.observers.ExamsNavigationAction
import app.exams.observers.NavigateToTestResultFragment
import app.exams.observers.availableExamsCollector
import app.exams.observers.collectAvailableExams
import app.exams.observers.collectLoadingDismiss
import app.exams.observers.collectPaymentFailed
import app.exams.observers.collectPaymentJson
import app.exams.observers.collectPaymentReceipt
import app.exams.observers.collectProcessOrderFailure
import app.exams.observers.collectProcessOrderSuccess
import app.exams.observers.customExamFilesCollector
import app.exams.observers.examFilesCollector
import app.exams.observers.examFilesHighlightCollector
import app.exams.observers.highlightNextLevelItemContinuation
import app.exams.observers.observeAvailableExams
import app.exams.observers.observeExamDateDialog
import app.exams.observers.observeExamsRefresh
import app.exams.observers.observeLevelCompletedDialog
import app.exams.observers.observePaymentDetails
import app.exams.observers.observeTestResults
import app.exams.observers.paperEventCollector
import app.exams.observers.paperListCollector
import app.exams.viewmodel.ExamsViewModel
import app.exams.viewmodel.fetchMockTestAnswerKeyPDF
import app.scheduled.continuations.ExamBottomSheet
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import coroutines.CoroutineLauncher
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

class ExamsFragment : BaseFragment<ExamsViewModel, ViewDataBinding>() {

    /**
     * Resolved lazily from the fragment's arguments on first access, not when the fragment is
     * constructed.
     */
    val args by navArgs<ExamsFragmentArgs>()
    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same instance.
     */
    val paymentGateWaySharedViewModel: PaymentGateWaySharedViewModel by activityViewModels()
    /**
     * These injected fields must be filled before setupViews or reloadExams run; reading a
     * lateinit field earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var scheduledExamsSharedViewModel: ScheduledExamsSharedViewModel
    @Inject
    lateinit var examsSelectionSharedViewModel: LorsaTorSharedViewModel
    @Inject
    lateinit var buildFlavor: BuildFlavor
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. The result of a run without timer or sync
     * goes straight to fetchMockTestAnswerKeyPDF.
     */
    val testEngineLauncher = registerForActivityResult(
        TestEngineActivity.TestEngineContract(testEngineDisplayType = TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC)
    ) {
            viewModel.fetchMockTestAnswerKeyPDF(it)
    }

    /**
     * The scheduled test goes through the test engine's default contract; when it ends the lists
     * are loaded again, so the exam shows its new status.
     */
    val paymentLauncher = registerForActivityResult(TestEngineActivity.TestEngineContract()) {
        reloadExams()
    }

    val lorsaTorScreenTag = "LorsaTorFragment"
    val lorsaTorScreenName = "lorsaTorScreen"
    val paymentSuccessTag = "PaymentSuccessFull"

    /**
     * Held so navigateToExamByModelId can reach the scheduled adapter later; while it is null,
     * that method returns without doing anything.
     */
    var scrollHelper: ScheduledExamAdapter? = null
    var examAdapterCallbacks: LorsaTorAdapter? = null
    var examItemDecoration: OlympiadHeaderAdapter? = null


    override val logTag: String
        get() = lorsaTorScreenTag

    override val screenName: String
        get() = lorsaTorScreenName

    override val pageName: String
        get() = paymentSuccessTag

    override fun getLayoutId(): Int {
        return R.layout.fragment_exams
    }

    /**
     * The loading flag is reset here so that a recreated view starts out in the loading state
     * rather than showing stale content. Dropping the list's adapter recycles its cards, which
     * stops their countdowns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.loadingState.value = true
        binding.itemList.adapter = null
    }

    /**
     * Because every resume reloads, coming back from the test engine, checkout or another screen
     * refreshes the lists. After paymentLauncher's callback this can mean two reloads in a row.
     */
    override fun onResume() {
        super.onResume()
        reloadExams()
    }

    /**
     * The loading flag is raised before either fetch starts, so the view shows loading for as long
     * as the two requests run.
     */
    fun reloadExams() {
        viewModel.loadingState.value = true
        examsSelectionSharedViewModel.fetchLorsaTorListData()
        scheduledExamsSharedViewModel.scheduledExams.scheduleFetch()
    }


    /**
     * Each stream gets its own launch call. Collectors that run until cancelled would otherwise
     * wait on the one before them if they were chained in a single block.
     */
    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) { observeExamDateDialog() }
        CoroutineLauncher.launch(owner, true) { observePaymentDetails() }
        CoroutineLauncher.launch(owner, true) { collectPaymentJson() }
        CoroutineLauncher.launch(owner, true) { collectProcessOrderSuccess() }
        CoroutineLauncher.launch(owner, true) { collectProcessOrderFailure() }
        CoroutineLauncher.launch(owner, true) { collectPaymentReceipt() }
        CoroutineLauncher.launch(owner, true) { collectPaymentFailed() }
        CoroutineLauncher.launch(owner, true) { collectLoadingDismiss() }
        CoroutineLauncher.launch(owner, true) { collectAvailableExams() }
        CoroutineLauncher.launch(owner, true) { availableExamsCollector(this@ExamsFragment) }
        CoroutineLauncher.launch(owner, true) { customExamFilesCollector(this@ExamsFragment) }
        CoroutineLauncher.launch(owner, true) { examFilesHighlightCollector(this@ExamsFragment) }
        CoroutineLauncher.launch(owner, true) { examFilesCollector(this@ExamsFragment) }
        CoroutineLauncher.launch(owner, true) { paperEventCollector(this@ExamsFragment) }
        CoroutineLauncher.launch(owner, true) { paperListCollector(this@ExamsFragment) }
        CoroutineLauncher.launch(owner, true) { observeTestResults() }
        CoroutineLauncher.launch(owner, true) { observeAvailableExams() }
        CoroutineLauncher.launch(owner, true) { observeExamsRefresh() }
        CoroutineLauncher.launch(owner, true) { observeLevelCompletedDialog() }
    }

    override fun setupViews() {
        // The binding variables are set before the adapter is attached, so bound expressions
        // already see their models when the list first draws.
        binding.setSubjectSelection(viewModel)
        binding.setTopicModel(scheduledExamsSharedViewModel)
        binding.setScheduleModel(examsSelectionSharedViewModel)
        // The phase ids are read once, here. The add, remove and selection checks are method
        // references, so taps in this adapter go straight to examsSelectionSharedViewModel.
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
            viewModel::onExamRemoved,
            viewModel::onClickPracticeMockTestAndMoreDetails,
            viewModel::onExamDetails,
            viewModel::onExamCancelled
        )
        scrollHelper = scheduledAdapter
        // The combined list numbers rows in adapter order. If the scheduled adapter has 3 items,
        // the header's first row is at position 3 and the selection rows follow after the header's
        // rows.
        val adapterCombiner = ConcatAdapter(
            scheduledAdapter,
            headerAdapter,
            selectionAdapter
        )
        binding.itemList.adapter = adapterCombiner
        // setFragmentResultListener replaces any earlier listener for the same key, so running
        // this again on a recreated view does not stack listeners.
        navigateToViewResults()
        navigateBackToExams()
    }

    /**
     * The exam model id comes from the first element of selectedExamResult. If it is null, a
     * message is shown and nothing else happens. A false or absent canNavigate flag (getBoolean
     * defaults to false) also does nothing.
     */
    private fun navigateBackToExams() {
        setFragmentResultListener("navigateToNextLevelExamDetails") { _,data->
            val examModelId = viewModel.selectedExamResult?.first?.examModelId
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


    /**
     * Same pattern as navigateBackToExams, but it uses the second element of selectedExamResult,
     * the stored test result, to open the result page.
     */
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
        // The sheet gets the view model and a navigation action that wraps this fragment, so
        // choices made in the sheet can drive this screen.
        val dialog = ExamBottomSheet(requireContext(), exam, viewModel, ExamsNavigationAction(this))
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }

    /**
     * The arguments are passed in a different order from the order they are read. examCategory
     * comes before isResponseAvailable, which is passed as the last argument.
     */
    fun navigateToTestResult(triple: TestResultContractOutPut) {
        val testId = triple.testId
        val deliveryId = triple.deliveryId
        val subject = triple.category
        val testName = triple.testName
        val testType = triple.testType
        val rating  =  triple.isResponseAvailable
        val examCategory =  triple.examCategory
        val action = NavigateToTestResultFragment(testId,deliveryId,subject, testName,testType,examCategory,rating)
        findNavController().navigate(action)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * If highlightExamById returns -1 for an unknown id, the list scrolls to INITIAL_POSITION, 0.
     * A returned 5 scrolls to row 5.
     */
    fun navigateToExamByModelId(examModelId: String) {
        val adapter = scrollHelper ?: return
        try {
            val scrollToPositionRaw = adapter.highlightExamById(examModelId)
            val scrollToPosition = if (scrollToPositionRaw >= 0) {
                scrollToPositionRaw
            } else {
                INITIAL_POSITION
            }
            // The scheduled adapter comes first in the combined list, so its position is also the
            // list's position.
            binding.itemList.scrollToPosition(scrollToPosition)
            // The row is rebound so the highlight can be drawn. The same position is then handed
            // to highlightNextLevelItemContinuation, which runs in the view's lifecycle scope.
            adapter.notifyItemChanged(scrollToPosition)
            CoroutineLauncher.launch(viewLifecycleOwner, true) { highlightNextLevelItemContinuation(adapter, scrollToPosition) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun startRazorpayPayment(jsonData: JSONObject) {
        try {
           // The key is chosen by build flavor: the live key for production, the test key for
           // every other flavor.
           val razorpayKey = if(buildFlavor.isProd) "YOUR_RAZORPAY_LIVE_KEY_ID" else  "YOUR_RAZORPAY_TEST_KEY_ID"
           val checkout = Checkout()
           checkout.setKeyID(razorpayKey)
           checkout.setFullScreenDisable(true)
           // Checkout opens over the host activity with the given JSON options. Exceptions are
           // caught, including the one requireActivity throws when the fragment is detached, and
           // their message is shown.
           checkout.open(requireActivity(), jsonData)
        } catch (e: Exception) {
            showMessage("Error in payment: " + e.message)
            e.printStackTrace()
        }
    }
}

// The exams screen's binding variables (ids of its generated binding, fragment_exams) and its list.
private fun ViewDataBinding.setSubjectSelection(viewModel: ExamsViewModel) = setVariable(78, viewModel)
private fun ViewDataBinding.setTopicModel(model: ScheduledExamsSharedViewModel) = setVariable(58, model)
private fun ViewDataBinding.setScheduleModel(model: LorsaTorSharedViewModel) = setVariable(23, model)
/**
 * The view is looked up by id on every access rather than cached, so it always refers to the
 * current binding's root.
 */
internal val ViewDataBinding.itemList: RecyclerView get() = root.findViewById(R.id.scheduledExamsRecyclerView)
