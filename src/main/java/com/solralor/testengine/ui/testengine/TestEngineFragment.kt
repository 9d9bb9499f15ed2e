/*
 * Runs the question-taking screen of a test: it binds the view model to the layout, fills two
 * header lists through adapters, and turns view-model streams into dialogs, toasts, navigation or
 * finishing the activity. observeViewModel wires all those streams, while setupViews attaches the
 * adapters and passes the analytics object to the view model. The paper-downloading dialog is kept
 * in one field that the companion's show function creates or reuses, the submitting stream puts
 * into its loading state, and the downloaded event dismisses and clears. Back presses, including
 * the header arrow, finish the hosting activity instead of popping back.
 */
package com.solralor.testengine.ui.testengine

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import testengine.analytics.TestEngineAnalytics
import app.questions.QuestionCircleAdapter
import app.questions.StatusAdapter
import app.base2.BaseFragment
import com.allaro.education.R
import app.binding.QuestionBinding
import app.ui.widgets.StandardDialog
import app.testengine.observers.NavigateToPridaDexFragment as NavigateToPridaDexArgs
import app.testengine.observers.NavigateToTestQuestionsFragment as NavigateToTestQuestionsArgs
import download.PaperDownloadingDialog
import extensions.launchInLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import app.testengine.observers.DownloadFailObserver
import logging.Logger
import testengine.navigation.NavigationOptions
import timber.log.Timber
import testengine.viewmodel.TestEngineFragmentViewModel

class TestEngineFragment : BaseFragment<TestEngineFragmentViewModel, QuestionBinding>() {

    lateinit var testEngineAnalytics: TestEngineAnalytics

    var paperDownloadingDialog: PaperDownloadingDialog? = null
    private var answerLimitDialog: StandardDialog? = null

    override val screenName = "testQuestionScreen"

    private var statusCode = 0

    /**
     * Lazy, so the answer-limit flag is computed once on first access and later changes to
     * sections or mode do not reach the adapter. This QuestionCircleAdapter receives allAnswers
     * and is attached to questionNumberRecyclerView.
     */
    private val statsAdapter: QuestionCircleAdapter by lazy {
        QuestionCircleAdapter(viewModel::onQuestionClicked, isAnswerLimited() && isNormalMode())
    }

    /**
     * This StatusAdapter receives statsCount and is attached to statsRecyclerView; its limit flag
     * is fixed at first access in the same way.
     */
    private val questionsAdapter: StatusAdapter by lazy {
        StatusAdapter(viewModel::onQuestionStatItemClicked, isAnswerLimited() && isNormalMode())
    }

    override val featureName = "dynamic"

    override val pageName = "testQuestionScreen"
    override val logTag = "testQuestionScreen"

    override fun getLayoutId(): Int = R.layout.fragment_test_engine

    override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        launchInLifecycle(true) {
            // A false value is ignored; the dialog is only dismissed through paperDownloadedEvent.
            viewModel.showPaperDownloadEvent.collect { showDialog ->
                if (showDialog) {
                    showPaperDownloadingDialog(this@TestEngineFragment)
                }
            }
        }
        launchInLifecycle(true) {
            viewModel.paperDownloadedEvent.collect {
                paperDownloadingDialog?.dismiss()
                // Clearing the field makes the next show event build a new dialog instead of
                // reusing the dismissed one.
                paperDownloadingDialog = null
            }
        }
        launchInLifecycle(true) {
            viewModel.isSubmitting.collect { submitting ->
                if (submitting) {
                    // Only switches loading on; when submitting becomes false, the dialog's state
                    // is left as it is.
                    paperDownloadingDialog?.let { it.setLoadingState(true) }
                }
            }
        }
        launchInLifecycle(true) {
            viewModel.navigateToQuestionsEvent.collect { args ->
                navigateToOverViewScreen(args)
            }
        }
        launchInLifecycle(true) {
            // answerLimitEvent is consumed as a channel, so each event is received once and opens
            // one dialog.
            viewModel.answerLimitEvent.receiveAsFlow().collect {
                showAnswerLimitDialog(this@TestEngineFragment)
            }
        }
        viewModel.allAnswers.observe(lifecycleOwner) {
            statsAdapter.update(it)
        }
        viewModel.statsCount.observe(lifecycleOwner) {
            questionsAdapter.update(it)
        }
        launchInLifecycle(true) {
            viewModel.navigateToSummary.collect { isAutoSubmit ->
                navigateToSummaryScreen(isAutoSubmit)
            }
        }
        launchInLifecycle(true) {
            // An auto-submit from utils takes the same summary path as navigateToSummary, always
            // flagged as auto-submitted.
            viewModel.utils.autoSubmitEvent.collect {
                navigateToSummaryScreen(true)
            }
        }
        launchInLifecycle(true) {
            viewModel.activityViewModel.navigateToExamListEvent.collect {
                requireActivity().finish()
            }
        }
        launchInLifecycle(true) {
            viewModel.utils.showWarningDialog.collect { message ->
                showToastMessage(message)
            }
        }
        launchInLifecycle(true) { DownloadFailObserver(this@TestEngineFragment).run() }
        launchInLifecycle(false) {
            viewModel.showToastEvent.collect { message ->
                showToastMessage(message)
            }
        }
    }

    private fun showAnswerLimitDialog(fragment: TestEngineFragment) {
        // Dismisses any earlier limit dialog first, so repeated events never stack dialogs.
        fragment.answerLimitDialog?.dismiss()
        val sectionsById = fragment.viewModel.utils.sectionsById
        val currentSectionId = fragment.viewModel.utils.currentSectionId.value
        // Falls back to -1 when the current section id is null or matches no section, so the text
        // then reads "Answer any -1 Questions"; a section with a limit of 5 gives "Answer any 5
        // Questions".
        val maxAnsweredLimit = sectionsById.get(currentSectionId ?: "")?.maxAnsweredLimit
            ?: -1
        val builder = StandardDialog.Builder(fragment.requireContext())
        val title = "Answer any $maxAnsweredLimit Questions"
        val message =
            "You can only Answer Maximum of $maxAnsweredLimit" + " Questions in this section. Please clear response to any of the answered questions to answer any question"
        builder.title = title; builder.message = message; builder.cancelable = true
        builder.setPositiveButton("Ok") { dialog -> dialog.dismiss() }
        fragment.answerLimitDialog = StandardDialog(builder)
        fragment.answerLimitDialog?.show()
    }

    private fun navigateToOverViewScreen(args: NavigationOptions) {
        Logger.debug("navigateToOverViewScreen", screenName)
        testEngineAnalytics.sendScreenNavigation(
            "testQuestionScreen",
            "testQuestionsListScreen",
            "questionsListImage"
        )
        Timber.d("TestQuestionsFragmentArgs : $args")
        // Passes the first three components of NavigationOptions, in order, as the arguments of
        // the questions-list destination.
        val (first, second, third) = args
        findNavController().navigate(NavigateToTestQuestionsArgs(first, second, third))
    }

    private val paperDownloadingListener: PaperDownloadingDialog.Listener =
        object : PaperDownloadingDialog.Listener {

            override fun onTryAgainClicked() {
                Logger.debug("Download question paper  - try again clicked", screenName)
                testEngineAnalytics.sendInScreenNavigation(
                    "paperDownloadingDialog",
                    "paperDownloadingDialog",
                    "tryAgainButton"
                )
                // Launched in the view model's scope, so the retry keeps running even if the
                // fragment's view goes away.
                viewModel.viewModelScope.launch {
                    viewModel.getExamStateAndStartDownloading()
                }
            }

            override fun onCancelClicked() {
                Logger.debug("Download question paper - cancel clicked", screenName)
                val analytics = testEngineAnalytics
                val map = HashMap<String, String>()
                // Default parameters are added to the map before the event is tracked with the
                // source and user properties.
                analytics.addDefaultParams(map)
                analytics.tracker.trackEvent(
                    analytics.source,
                    "click",
                    "subNavigation",
                    "cancelButton",
                    "paperDownloadingDialog",
                    "testQuestionScreen",
                    map,
                    analytics.userProperties
                )
                // Cancelling the download leaves the test by finishing the hosting activity.
                requireActivity().finish()
            }
        }

    companion object {
        /**
         * When a dialog is already held, it is only reset to loading; otherwise a new one is
         * created with the fragment's listener, shown, and stored in the field for later
         * dismissal.
         */
        fun showPaperDownloadingDialog(testEngineFragment: TestEngineFragment) {
            Logger.debug("showPaperDownloadingDialog", testEngineFragment.screenName)
            testEngineFragment.testEngineAnalytics.sendInScreenNavigation(
                from = "testQuestionScreen",
                to = "paperDownloadingDialog",
                toAction = "paperDownloading"
            )
            val currentDialog = testEngineFragment.paperDownloadingDialog
            if (currentDialog != null) {
                currentDialog.setLoadingState(true)
            } else {
                val args = Bundle()
                args.putString("Type", "Paper Downloading Dialog")
                testEngineFragment.paperDownloadingDialog =
                    PaperDownloadingDialog().apply {
                        arguments = args
                        listener = testEngineFragment.paperDownloadingListener
                        // Not cancelable, so the user leaves it only through try again or cancel,
                        // or through a downloaded event.
                        isCancelable = false

                        show(
                            testEngineFragment.requireFragmentManager(),
                            "Paper Download Dialog Fragment"
                        )
                    }
            }
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.leftArrow.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // testEngineAnalytics is lateinit and must be assigned before setupViews runs, or this
        // read throws.
        viewModel.testEngineAnalytics = testEngineAnalytics
        binding.headerBinding?.statsRecyclerView?.adapter = questionsAdapter
        binding.headerBinding?.questionNumberRecyclerView?.adapter = statsAdapter
    }

    private fun navigateToSummaryScreen(isAutoSubmit: Boolean) {
        Timber.e("navigateToSummaryScreen - $isAutoSubmit")
        // Utils are refreshed before leaving for the summary destination.
        viewModel.utils.refresh()
        findNavController().navigate(NavigateToPridaDexArgs(isAutoSubmit))
        Timber.e("navigateToPridaDexFragment - navigate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Registered with the fragment as owner, so the callback is active only while this
            // fragment's lifecycle is active; the leftArrow click dispatches into it as well.
            it.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
        }
    }

    private fun showToastMessage(message: String?) = showMessage(message)

    /**
     * True when at least one section has a limit of one or more; an empty section list yields
     * false.
     */
    private fun isAnswerLimited() = viewModel.utils.sections.any { it.maxAnsweredLimit >= 1 }

    private fun isNormalMode() = viewModel.utils.isNormalMode.value

    override fun onResume() {
        super.onResume()
        Timber.e("onResume")
        // If a submission is already under way when the screen resumes, it goes straight to the
        // summary as an auto-submit.
        if (viewModel.utils.isSubmitting.value) {
            navigateToSummaryScreen(true)
        }
        // Only ever sets no-timer mode to true; nothing here switches it back to false when the
        // timer is enabled.
        if (viewModel.utils.testConfig.examSettings.isTimerDisabled()) {
            viewModel.testEngineActivityViewModel.isNoTimerMode.value = true
        }
    }

}
