/*
 * Shows the test summary screen. It shows sections in a drop-down and per-section counts in a pie
 * chart, and confirms or retries answer submission through modal dialogs. observeViewModel
 * connects view model LiveData and coroutines to helper classes that call back into this fragment.
 * Those helpers can open dialogs through showConfirmationDialog or leave through
 * navigateToThankYou. Only one dialog is kept at a time in activeDialog, and every positive click
 * starts another submission.
 */
package com.solralor.testengine.ui.pridadex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coroutines.CoroutineLauncher
import utils.Logger
import app.base2.BaseFragment
import app.binding.PridaDexBinding
import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as PridaDexViewModel
import app.ui.widgets.StandardDialog
import com.allaro.education.R
import com.solralor.testengine.models.Paper
import pridadex.PridaDexFragmentArgs
import pridadex.PridaDexInitObserversCoroutine
import pridadex.InitObserversPapersCoroutine
import pridadex.InternetErrorDialogCoroutine
import pridadex.LoadSectionsDropDownReference
import pridadex.NavigateToThankYouAction
import pridadex.RetryDialogCoroutine
import pridadex.SetDataInPieChartReference
import pridadex.SubmitDialogCoroutine
import testengine.analytics.TestEngineAnalytics

class PridaDexFragment : BaseFragment<PridaDexViewModel, PridaDexBinding>() {

    override val screenName = "testSummaryScreen"
    override val featureName = "dynamic"
    lateinit var testEngineAnalytics: TestEngineAnalytics

    private val args by navArgs<PridaDexFragmentArgs>()

    /**
     * Holds the dialog currently shown, so that opening a new one first dismisses the old one.
     */
    var activeDialog: StandardDialog? = null

    override val logTag = "pridaDexScreen"

    override fun getLayoutId(): Int =
        R.layout.fragment_exam_summary

    /**
     * LiveData observers feed the section drop-down and the pie chart. Separate coroutines watch
     * for the paper list and the submit, internet-error and retry dialog triggers.
     */
    override fun observeViewModel(owner: LifecycleOwner) {

        viewModel.sections.observe(owner, Observer(LoadSectionsDropDownReference(this@PridaDexFragment)))

        CoroutineLauncher.launch(this@PridaDexFragment,  true) { InitObserversPapersCoroutine(this@PridaDexFragment).invokeSuspend() }

        viewModel.sectionCounts.observe(owner, Observer(SetDataInPieChartReference(this@PridaDexFragment)))

        CoroutineLauncher.launch(this@PridaDexFragment,  true) { SubmitDialogCoroutine(this@PridaDexFragment).invokeSuspend() }

        CoroutineLauncher.launch(this@PridaDexFragment,  true) { InternetErrorDialogCoroutine(this@PridaDexFragment).invokeSuspend() }

        CoroutineLauncher.launch(this@PridaDexFragment,  true) { RetryDialogCoroutine(this@PridaDexFragment).invokeSuspend() }

        // The extra initial observers are started only when the submission was not automatic.
        if (!viewModel.autoSubmit) {
            CoroutineLauncher.launch(this@PridaDexFragment,  true) { with(PridaDexInitObserversCoroutine()) { this@PridaDexFragment.initObservers() } }
        }

    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        viewModel.testEngineAnalytics = testEngineAnalytics
        (binding as PridaDexBinding).toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Sets the default selection of the section filter.
        viewModel.selectedSection.value = "All Sections"
    }

    /**
     * Shows a modal dialog that cannot be cancelled. Its positive button always resubmits the
     * answers, and the negative button is shown only in some cases.
     */
    fun showConfirmationDialog(title: String, message: String, positiveText: String, negativeText: String?) {
        // Dismisses any dialog still open. The elvis to Unit only makes the expression complete
        // when activeDialog is null.
        activeDialog?.dismiss() ?: Unit

        val builder = StandardDialog.Builder(requireContext()).apply {
            this.title = title
            this.message = message
            this.cancelable = false

            setPositiveButton(positiveText) { dialog ->
                this@PridaDexFragment.context?.let {
                    // The branches differ only in which analytics event they log. The positive
                    // text is checked before the title, so the first branch wins when both match.
                    // If nothing matches, no event is logged, but the submission below still runs.
                    when {
                        positiveText.equals(getString(R.string.yes_submit), ignoreCase = true) -> {
                            Logger.debug("PositiveButtonClicked - yesBtn equals Yes, Submit", logTag)
                            testEngineAnalytics.sendInScreenNavigation(
                                "submitDialog",
                                screenName,
                                "yes"
                            )
                        }

                        title.equals(getString(R.string.internet_error), ignoreCase = true) -> {
                            Logger.debug("PositiveButtonClicked - title equals Internet error", logTag)
                            testEngineAnalytics.sendInScreenNavigation(
                                "internetErrorDialog",
                                "testSummaryScreen",
                                "retryButton"
                            )
                        }

                        title.equals(getString(R.string.submit_failed), ignoreCase = true) -> {
                            Logger.debug("PositiveButtonClicked - title equals Submit failed", logTag)
                            testEngineAnalytics.sendInScreenNavigation(
                                "retryDialog",
                                "testSummaryScreen",
                                "retryButton"
                            )
                        }
                    }

                    // This runs only while the fragment has a context. If the fragment is
                    // detached, the click does nothing and the dialog stays open.
                    viewModel.launchSubmitAnswers()
                    dialog.dismiss()
                }
            }

            // A negative button is added only for manual submission with a non-blank label.
            // Otherwise the dialog offers the positive action alone.
            if (viewModel.isManualSubmit() && !negativeText.isNullOrBlank()) {
                this.negativeText = negativeText
                negativeListener = { dialog ->
                    dialog.dismiss()
                    when (viewModel.isManualSubmit()) {
                        true -> {
                            testEngineAnalytics.sendInScreenNavigation(
                                "submitDialog",
                                screenName,
                                "no"
                            )
                        }
                        else -> viewModel.launchSubmitAnswers()
                    }
                }
            }
        }

        // Shows the dialog and stores it, so the next call can dismiss it.
        activeDialog = StandardDialog(builder).also { it.show() }
    }

    companion object {
        /**
         * Builds the thank-you navigation action from the completed paper in the exam state's test
         * config, the given paper type and the auto-submit flag. It then navigates with this
         * fragment's NavController.
         */
        fun navigateToThankYou(fragment: PridaDexFragment,paperType: Paper?) {
            Logger.debug("moveToThankYouScreen", fragment.logTag)
            val completedPaper = fragment.viewModel.examState.testConfig.paper
            val action = NavigateToThankYouAction(
                completedPaper,
                paperType,
                fragment.viewModel.autoSubmit
            )
            fragment.findNavController().navigate(action)
        }
    }
}
