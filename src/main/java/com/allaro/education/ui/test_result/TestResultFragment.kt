/*
 * Hosts the test result screen on top of BaseFragment with a TestResultViewModel and its data
 * binding. setupViews hands the view model to the binding and attaches the two injected adapters
 * to the question and answer lists. It also turns toolbar taps into back navigation and chip taps
 * into viewModel.selectSubject calls. observeViewModel starts six collectors on the given
 * lifecycle owner, each built with this fragment. The companion's extension functions read navArgs
 * from the view model and navigate to the answer key or the analysis destination.
 */
package com.allaro.education.ui.test_result

import ui.result.adapters.SubjectEvalutionAdapter
import ui.result.adapters.SubjectWiseSummaryAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.allaro.education.R
import app.ui.binding.TestResultBinding
import extensions.setOnChipClickListener
import javax.inject.Inject
import app.testresult.ChipChoicesCollector
import app.testresult.PridaDexCollector
import app.testresult.ResultStreamCollector
import app.testresult.ResultStreamCollectorAlt
import app.testresult.SubjectEvaluationCollector
import app.testresult.TestResultViewModel
import app.testresult.SelectedSubjectCollector
import app.testresult.answerList
import app.testresult.chipGroup
import app.testresult.questionList
import coroutines.launchCoroutine

class TestResultFragment : BaseFragment<TestResultViewModel, TestResultBinding>() {
    override val logTag = "TestResultFragment"
    override val screenName = "testResult"
    private val eventName = "testResult"

    override val featureName: String? get() = eventName






    @Inject
    lateinit var adapterSubjectEvaluation: SubjectEvalutionAdapter

    @Inject
    lateinit var adapter: SubjectWiseSummaryAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_test_result
    }


    override fun observeViewModel(owner: LifecycleOwner) {
        // Each collector receives this fragment and is invoked in its own launchCoroutine call on
        // owner rather than all in one, so a collector that keeps suspending cannot hold back the
        // ones after it.
        owner.launchCoroutine(true) { ChipChoicesCollector(this@TestResultFragment).invoke() }
        owner.launchCoroutine(true) { PridaDexCollector(this@TestResultFragment).invoke() }
        owner.launchCoroutine(true) { SubjectEvaluationCollector(this@TestResultFragment).invoke() }
        owner.launchCoroutine(true) { ResultStreamCollector(this@TestResultFragment).invoke() }
        owner.launchCoroutine(true) { ResultStreamCollectorAlt(this@TestResultFragment).invoke() }
        owner.launchCoroutine(true) { SelectedSubjectCollector(this@TestResultFragment).invoke() }
    }


    override fun setupViews() {
        dataBinding.viewModel = viewModel
        dataBinding.apply {
            // Qualified so the fragment's injected SubjectWiseSummaryAdapter is assigned, not a
            // member named adapter found first through the binding receiver of apply.
            questionList.adapter = this@TestResultFragment.adapter
            answerList.adapter = adapterSubjectEvaluation
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // Every chip must carry a String tag, because the cast throws for a null or non-String
            // tag; that tag is what selectSubject receives.
            chipGroup.setOnChipClickListener { chip ->
                launchCoroutine(true) {
                    // Qualified because the binding also has a viewModel property (set above),
                    // which the apply receiver would otherwise resolve first.
                    this@TestResultFragment.viewModel.selectSubject(chip.tag as String)
                }
            }
        }


    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun TestResultFragment.navigateToTestDetail() {
            // Passes the test id, delivery id, test type and category from navArgs, then three
            // fixed values, and navigates with the fragment's NavController.
            val testId = viewModel.navArgs.testId
            val deliveryId = viewModel.navArgs.deliveryId
            val action =
                TestResultFragmentDirections.actionTestResultFragmentToAnswerKeyFragment(
                    testId,
                    deliveryId,
                    viewModel.navArgs.testType,
                    viewModel.navArgs.category,
                    "",
                    "All",
                    true
                )
            findNavController().navigate(action)

        }

        @JvmStatic
        fun TestResultFragment.navigateToExamResult() {
            val testId = viewModel.navArgs.testId
            // The category nav argument is passed on as the exam name.
            val examName = viewModel.navArgs.category
            val deliveryId = viewModel.navArgs.deliveryId
            val examCategory = viewModel.navArgs.examCategory
            val action =
                TestResultFragmentDirections.actionTestResultFragmentToVelreVanAnalysisFragment(
                    testId,
                    examName,
                    deliveryId,
                    examCategory
                )
            findNavController().navigate(action)
        }
    }


}
