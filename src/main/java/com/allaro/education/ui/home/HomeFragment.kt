package com.allaro.education.ui.home

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import app.tasks.PaymentReceiptAction
import app.ui.binding.BottomNavBinding
import app.ui.binding.FilterListBinding
import com.allaro.education.R
import com.allaro.education.ui.main_activity.MainActivity
import com.solralor.testengine.models.TestResultContractOutPut
import com.solralor.testengine.ui.TestEngineActivity
import core.component.registry.CallbackDispatcher
import coroutines.CoroutineLauncher
import examlist.ScheduledExamAdapter
import homelist.HomeListAdapter
import javax.inject.Inject
import ui.home.observers.AvailableExamCollector
import ui.home.observers.ExamNavigationCollector
import ui.home.observers.FeaturedPaperCollector
import ui.home.observers.FileEntryCollectorFalse
import ui.home.observers.FileEntryCollectorTrue
import ui.home.observers.HomeStateCollector
import ui.home.observers.HomeViewModel
import ui.home.observers.LoadingStateCollector
import ui.home.observers.PaperListCollector
import ui.home.observers.ScheduledExamsCollector
import ui.home.observers.TestResultCollector
import ui.home.observers.TestResultNavigationAction

class HomeFragment : BaseFragment<HomeViewModel, FilterListBinding>() {

    override fun getScreenName(): String = "Home"
    override val analyticsEventName: String = "Home"
    override fun getLogTag() = "HomeFragment"

    @Inject
    lateinit var scheduledExamsSharedViewModel: ScheduledExamsSharedViewModel

    @Inject
    lateinit var adapter: HomeListAdapter

    /**
     * Lazy, so the view model is not read while the fragment is being constructed.
     */
    private val examsAdapter by lazy {
        ScheduledExamAdapter(
            viewModel::onClickTakeTest,
            viewModel::onClickPracticeMockTestAndMoreDetails,
            viewModel::openTestResultEvent,
            viewModel::onCertificateClicked
        )
    }

    /**
     * Both launchers are registered as field initializers because registration must happen before
     * the fragment is created.
     */
    val testEngineLauncher = registerForActivityResult(
        TestEngineActivity.TestEngineContract(TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC, 2),
        CallbackDispatcher(17, this)
    )

    val nextLevelLauncher = registerForActivityResult(
        TestEngineActivity.TestEngineContract(null, 10),
        PaymentReceiptAction(10, this)
    )

    override fun onPrepareFragment(fragmentManager: t0_2) {
        CoroutineLauncher.launchInViewScope(this, true, ScheduledExamsCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, LoadingStateCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, AvailableExamCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, ExamNavigationCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, FeaturedPaperCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, FileEntryCollectorFalse(this, null))
        CoroutineLauncher.launchInViewScope(this, true, FileEntryCollectorTrue(this, null))
        CoroutineLauncher.launchInViewScope(this, true, PaperListCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, TestResultCollector(this, null))
        CoroutineLauncher.launchInViewScope(this, true, HomeStateCollector(this, null))
    }

    override fun setupViews() {
        dataBinding.selectedSubject = viewModel
        dataBinding.filterState = scheduledExamsSharedViewModel
        dataBinding.subjectList.adapter = adapter
        dataBinding.questionList.adapter = examsAdapter
        dataBinding.rootLayout.isVisible = false
        // The request keys must match the keys used by whoever sets the fragment result. Otherwise
        // these listeners are never called.
        setFragmentResultListener("navigateToResultPage", ResultPageNavigationListener())
        setFragmentResultListener("navigateToNextLevelExamDetails", NextLevelNavigationListener())
    }

    override val layoutId = R.layout.fragment_home

    override fun R() {
        super.R()
        scheduledExamsSharedViewModel.scheduledExams.a()
    }

    private fun openResultPage(result: TestResultContractOutPut) {
        val action = TestResultNavigationAction(
            result.testId,
            result.deliveryId,
            result.category,
            result.testResultTitle,
            result.testType,
            result.examCategory,
            result.isResponseAvailable
        )
        findNavController().navigate(action)
    }

    private inner class ResultPageNavigationListener : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            // The first element of the pair is used as the available exam, and the second as the
            // test result.
            val nextTestResultData = viewModel.selectedExamPair
            val testResult = nextTestResultData?.second

            // The missing-data check runs before the flag is read, so the error shows even when
            // the result asks not to navigate.
            if (nextTestResultData == null || testResult == null) {
                showError(message = "testResult not found")
                return
            }

            // getBoolean returns false when the key is absent, so a bundle without this flag never
            // navigates.
            val canNavigate = bundle.getBoolean(ARG_CAN_NAVIGATE)
            if (canNavigate) {
                openResultPage(testResult)
            }
        }
    }

    private inner class NextLevelNavigationListener : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            val nextTestResultData = viewModel.selectedExamPair
            val availableExam = nextTestResultData?.first

            if (nextTestResultData == null || availableExam == null) {
                showError(message = "availableExam not found")
                return
            }

            val canNavigate = bundle.getBoolean(ARG_CAN_NAVIGATE)
            // Only works when hosted by MainActivity. Setting the selected item on the bottom
            // navigation switches tabs the same way a user tap would.
            if (canNavigate && activity is MainActivity) {
                ((activity as MainActivity).dataBinding as BottomNavBinding).bottomNavigation.selectedItemId =
                    R.id.nav_exams
            }
        }
    }

    companion object {
        /**
         * The same flag key is read by both result listeners.
         */
        private const val ARG_CAN_NAVIGATE = "canNavigate"
    }

}
