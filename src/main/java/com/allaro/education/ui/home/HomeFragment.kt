/*
 * Home screen that binds HomeViewModel and the injected ScheduledExamsSharedViewModel to its
 * layout and fills two lists: the injected subject adapter and a scheduled-exam adapter. Each
 * observer extension gets this fragment and runs in its own lifecycle-bound coroutine. Two
 * test-engine launchers deal with what comes back: after a mock test the answer-key PDF is
 * fetched, and after a next-level test the scheduled exams are fetched again and a report opens.
 * Fragment results under two keys read viewModel.selectedExamPair to open the result page or to
 * switch the bottom navigation to the exams tab.
 */
package com.allaro.education.ui.home

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import app.ui.binding.BottomNavBinding
import app.ui.binding.FilterListBinding
import com.allaro.education.R
import com.allaro.education.ui.main_activity.MainActivity
import com.solralor.testengine.models.TestResultContractOutPut
import com.solralor.testengine.ui.TestEngineActivity
import coroutines.CoroutineLauncher
import examlist.ScheduledExamAdapter
import homelist.HomeListAdapter
import javax.inject.Inject
import ui.home.observers.FetchAnswerKeyPdfContinuation
import ui.home.observers.HomeViewModel
import ui.home.observers.TestResultNavigationAction
import ui.home.observers.collectAvailableExams
import ui.home.observers.collectCertificateFilesTrue
import ui.home.observers.collectExamDocuments
import ui.home.observers.collectExamNavigation
import ui.home.observers.collectFeaturedPapers
import ui.home.observers.collectHomeState
import ui.home.observers.collectLevelTwoResults
import ui.home.observers.collectLoadingState
import ui.home.observers.collectPaperList
import ui.home.observers.collectPreviousPaperFiles
import ui.home.observers.collectScheduledExams
import ui.home.observers.collectTestResults

class HomeFragment : BaseFragment<HomeViewModel, FilterListBinding>() {

    override val screenName: String = "Home"
    override val pageName: String = "Home"
    override val logTag = "HomeFragment"

    @Inject
    lateinit var scheduledExamsSharedViewModel: ScheduledExamsSharedViewModel

    @Inject
    lateinit var adapter: HomeListAdapter

    /**
     * The adapter is created lazily, so the view model is first used when setupViews attaches the
     * adapter. Each card action is a bound reference into the view model.
     */
    val examsAdapter by lazy {
        ScheduledExamAdapter(
            viewModel::onExamRemoved,
            viewModel::onClickPracticeMockTestAndMoreDetails,
            viewModel::onExamDetails,
            viewModel::onExamCancelled
        )
    }

    /**
     * This launcher runs the test engine without a timer or sync. Both launchers are property
     * initializers because results must be registered before the fragment starts.
     */
    val testEngineLauncher = registerForActivityResult(
        TestEngineActivity.TestEngineContract(testEngineDisplayType = TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC)
    ) { output ->
        // After a mock test, its answer-key PDF is fetched and opened.
        if (output != null) {
            // A null output means the test engine returned no result, so no PDF is fetched.
            CoroutineLauncher.launch(viewModel) { FetchAnswerKeyPdfContinuation(viewModel, output).fetchMockTestAnswerKeyPdf() }
        }
    }

    val nextLevelLauncher = registerForActivityResult(
        TestEngineActivity.TestEngineContract()
    ) {
        // After the test the list is loaded again, so the exam shows its new status.
        scheduledExamsSharedViewModel.scheduledExams.scheduleFetch()
        // The thank-you screen's "view result" hands back the submission: its combined report opens.
        if (it != null) startActivity(com.solralor.testengine.ui.test_report.TestReportActivity.intent(requireContext(), it))
    }

    /**
     * There are twelve collectors, each in its own coroutine, so one collector suspending does not
     * hold up the others.
     */
    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) { collectScheduledExams(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectLoadingState(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectAvailableExams(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectExamNavigation(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectFeaturedPapers(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectPreviousPaperFiles(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectCertificateFilesTrue(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectPaperList(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectTestResults(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectHomeState(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectExamDocuments(this@HomeFragment) }
        CoroutineLauncher.launch(owner, true) { collectLevelTwoResults(this@HomeFragment) }
    }

    override fun setupViews() {
        dataBinding.setSelectedSubject(viewModel)
        dataBinding.setFilterState(scheduledExamsSharedViewModel)
        dataBinding.subjectList.adapter = adapter
        dataBinding.questionList.adapter = examsAdapter
        dataBinding.rootLayout.isVisible = false
        // These keys must match the ones used by the screen that sets the result. Each listener
        // below reads ARG_CAN_NAVIGATE from the result bundle.
        setFragmentResultListener("navigateToResultPage", ResultPageNavigationListener())
        setFragmentResultListener("navigateToNextLevelExamDetails", NextLevelNavigationListener())
    }

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Dropping the exam list's adapter recycles its cards, which stops their countdowns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataBinding.questionList.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so the exam list is refreshed after returning from any
        // screen, not only from the test engine.
        scheduledExamsSharedViewModel.scheduledExams.scheduleFetch()
    }

    /**
     * The seven fields of the result are copied one by one into the navigation action for the
     * result screen.
     */
    fun openResultPage(result: TestResultContractOutPut) {
        val action = TestResultNavigationAction(
            result.testId,
            result.deliveryId,
            result.category,
            result.testName,
            result.testType,
            result.examCategory,
            result.isResponseAvailable
        )
        findNavController().navigate(action)
    }

    private inner class ResultPageNavigationListener : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            // In selectedExamPair, the first element is the available exam and the second is the
            // test result. This listener needs both the pair and its second element.
            val nextTestResultData = viewModel.selectedExamPair
            val testResult = nextTestResultData?.second

            if (nextTestResultData == null || testResult == null) {
                showMessage("testResult not found")
                return
            }

            // Bundle.getBoolean returns false when the key is absent. A result with no canNavigate
            // entry therefore does nothing, while canNavigate=true with a stored result opens the
            // result page.
            val canNavigate = bundle.getBoolean(ARG_CAN_NAVIGATE)
            if (canNavigate) {
                openResultPage(testResult)
            }
        }
    }

    private inner class NextLevelNavigationListener : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            // This listener needs the pair and its first element, and shows a message if either is
            // missing.
            val nextTestResultData = viewModel.selectedExamPair
            val availableExam = nextTestResultData?.first

            if (nextTestResultData == null || availableExam == null) {
                showMessage("availableExam not found")
                return
            }

            val canNavigate = bundle.getBoolean(ARG_CAN_NAVIGATE)
            // Selecting the nav_exams item switches tabs only when the host is MainActivity. Its
            // binding is cast to BottomNavBinding, which throws if it is a different binding type.
            if (canNavigate && activity is MainActivity) {
                ((activity as MainActivity).dataBinding as BottomNavBinding).bottomNavigation.selectedItemId =
                    R.id.nav_exams
            }
        }
    }

    companion object {
        private const val ARG_CAN_NAVIGATE = "canNavigate"
    }

}
