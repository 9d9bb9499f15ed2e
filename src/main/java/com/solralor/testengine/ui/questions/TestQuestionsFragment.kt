/*
 * Displays a test's questions in three lists (a grid of numbered circles, a list of status counts
 * and a text list), with a section drop-down as the filter. setupViews reads three display flags
 * from the arguments, copies them into the view model, resets the section and stat filters, and
 * wires adapters whose clicks all call back into the view model. observeViewModel starts one
 * coroutine per collector, each handed the fragment, and feeds sectionsLiveData to
 * LoadSectionsDropDownRef. The adapters are public lateinit fields assigned only in setupViews, so
 * reading them before that call throws.
 */
package com.solralor.testengine.ui.questions

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import coroutines.CoroutineLauncher
import app.base2.BaseFragment
import app.binding.ToolbarListBinding as TestQuestionsBinding
import utils.Logger
import androidx.lifecycle.Observer
import app.questions.QuestionCircleAdapter
import app.questions.StatusAdapter
import app.questions.TextListCircleAdapter
import testengine.analytics.TestEngineAnalytics
import testengine.navigation.QuestionListCollector
import testengine.navigation.QuestionStatsCollector
import testengine.navigation.LoadSectionsDropDownRef
import testengine.navigation.ResultFlowCollector
import testengine.navigation.NavigateInstructionCollector
import testengine.navigation.NavigateSytarelCollector
import app.testengine.navigation.TestQuestionsFragmentArgs
import testengine.navigation.ToggleFlowCollector
import com.allaro.education.R
import testquestions.TestQuestionsViewModel

class TestQuestionsFragment :
    BaseFragment<TestQuestionsViewModel, TestQuestionsBinding>() {

    private var isInitialized = false

    override val screenName: String = "testQuestionsListScreen"

    override val pageName = "testQuestionsListScreen"
    override val logTag = "testQuestionsListScreen"
    override val featureName: String = "dynamic"
    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(this, true) { QuestionListCollector(this@TestQuestionsFragment).collect() }
        CoroutineLauncher.launch(this, true) { QuestionStatsCollector(this@TestQuestionsFragment).collect() }
        viewModel.sectionsLiveData.observe(
            owner,
            Observer(LoadSectionsDropDownRef(this))
        )
        CoroutineLauncher.launch(this, true) { ResultFlowCollector(this@TestQuestionsFragment).collect() }
        CoroutineLauncher.launch(this, true) { NavigateInstructionCollector(this@TestQuestionsFragment).collect() }
        CoroutineLauncher.launch(this, true) { NavigateSytarelCollector(this@TestQuestionsFragment).collect() }
        CoroutineLauncher.launch(this, true) { ToggleFlowCollector(this@TestQuestionsFragment).collect() }
    }

    lateinit var questionsAdapter: QuestionCircleAdapter
    lateinit var questionStatsAdapter: StatusAdapter
    lateinit var questionTextListAdapter: TextListCircleAdapter

    lateinit var statsTracker: TestEngineAnalytics

    override fun setupViews() {
        binding.setViewModel(viewModel)
        Logger.debug("setUp", "aslkdfjaskldjf")
        val bundle = requireArguments()
        // The class loader is set before any key is read so that Parcelable values in the bundle,
        // if any, unparcel with the app's loader rather than the framework's.
        bundle.classLoader = TestQuestionsFragmentArgs::class.java.classLoader
        // A missing key means the flag is on: a bundle without showOverview yields true, while an
        // explicit false is kept.
        val showOverview =
            if (bundle.containsKey("showOverview")) bundle.getBoolean("showOverview") else true
        val showQuestionNumbers =
            if (bundle.containsKey("showQuestionNumbers")) bundle.getBoolean("showQuestionNumbers") else true
        val showFullQuestions =
            if (bundle.containsKey("showFullQuestions")) bundle.getBoolean("showFullQuestions") else true
        viewModel.showOverview.set(showOverview)
        viewModel.showFullQuestions.set(showFullQuestions)
        viewModel.showQuestionNumbers.set(showQuestionNumbers)
        // questionNumbersVisible starts as a copy of showQuestionNumbers, read back after the set
        // above, so both begin equal.
        viewModel.questionNumbersVisible.set(viewModel.showQuestionNumbers.get())

        // Start with all sections and all questions selected
        Logger.debug("resetSelectedOptions", "TestQuestionsFragmentViewModel")
        viewModel.selectedSection.value = "All Sections"
        viewModel.selectedStatKey.value = "all_questions"

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The circle grid and the text list both route clicks to viewModel::onQuestionClicked, so
        // either view selects a question the same way.
        questionsAdapter = QuestionCircleAdapter(viewModel::onQuestionClicked, false)
        questionStatsAdapter = StatusAdapter(
            {
                viewModel.onQuestionStatItemClicked(item = it)
            }, false
        )
        questionTextListAdapter =
            TextListCircleAdapter(viewModel.answerUtils::getQuestion, viewModel::onQuestionClicked)
        binding.resultsList.adapter = questionStatsAdapter
        binding.questionsList.adapter = questionsAdapter

        val decoration = DividerItemDecoration(binding.optionsList.context, DividerItemDecoration.VERTICAL);
        // The cast requires the layout to declare a GridLayoutManager on questionsList; any other
        // manager throws ClassCastException here.
        val gl: GridLayoutManager =
            binding.questionsList.layoutManager as GridLayoutManager
        gl.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Each item takes one span only when the smallest width is at least 600dp and
                // isLandscape is false; every other configuration gives two spans.
                return if (isTabletLayout() && isPhoneLayout()) 1 else 2
            }
        }
        binding.optionsList.addItemDecoration(decoration)
        binding.optionsList.adapter = questionTextListAdapter
        // Clicking the search field opens its drop-down at once instead of waiting for typed text.
        binding.searchInput.setOnClickListener { binding.searchInput.showDropDown() }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_test_questions

    private fun isTabletLayout() = resources.configuration.smallestScreenWidthDp >= 600

    private fun isPhoneLayout() = !resources.getBoolean(R.bool.isLandscape)
}
