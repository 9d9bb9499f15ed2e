package com.allaro.education.ui.test_result

import ui.result.adapters.SubjectEvalutionAdapter
import ui.result.adapters.SubjectWiseSummaryAdapter
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.allaro.education.R
import app.ui.binding.TestResultBinding
import extensions.setOnChipClickListener
import javax.inject.Inject
import app.login.ClickDispatcher
import app.testresult.ChipChoicesCollector
import app.testresult.PridaDexCollector
import app.testresult.ResultStreamCollector
import app.testresult.ResultStreamCollectorAlt
import app.testresult.SubjectEvaluationCollector
import app.testresult.TestResultViewModel
import util.launchCoroutine

class TestResultFragment : BaseFragment<TestResultViewModel, TestResultBinding>() {
    private val logTag = "TestResultFragment"
    private val screenName = "testResult"
    private val eventName = "testResult"

    override fun getScreenName(): String = screenName

    override fun getEventName(): String = eventName

    override fun getTagName(): String = logTag


    @Inject
    lateinit var adapterSubjectEvaluation: SubjectEvalutionAdapter

    @Inject
    lateinit var adapter: SubjectWiseSummaryAdapter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test_result
    }


    override fun observeFlows(savedInstanceState: t0_2?) {
        launchCoroutine(true, ChipChoicesCollector(this, null))
        launchCoroutine(true, PridaDexCollector(this, null))
        launchCoroutine(true, SubjectEvaluationCollector(this, null))
        launchCoroutine(true, ResultStreamCollector(this, null))
        launchCoroutine(true, ResultStreamCollectorAlt(this, null))
    }


    override fun setUp() {
        dataBinding.viewModel = viewModel
        dataBinding.apply {
            questionList.adapter = this@TestResultFragment.adapter
            answerList.adapter = adapterSubjectEvaluation
            toolbar.setNavigationOnClickListener(ClickDispatcher(10, this@TestResultFragment))
            // Each chip's tag must be a non-null String. It is cast with `as`, so any other tag
            // throws when the chip is clicked, and the value is passed unchanged to selectSubject.
            chipGroup.setOnChipClickListener { chip ->
                launchCoroutine(true) {
                    this@TestResultFragment.viewModel.selectSubject(chip.tag as String)
                }
            }
        }


    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun TestResultFragment.navigateToTestDetail() {
            val testId = viewModel.navArgs.testId
            val deliveryId = viewModel.navArgs.deliveryId
            // Forwards this screen's nav args unchanged so the next screen opens for the same test
            // and delivery. The last three arguments are the same on every call.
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
            // The category nav arg is passed on as the exam name.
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
