/*
 * Shows the screen that follows a submitted test and routes the user to whatever comes next.
 * setupViews either jumps straight to the next step when the launching intent sets
 * SHOW_THANK_YOU_SCREEN to false, or it binds the ThankYouViewModel, plays the celebration
 * animation, may open a rating dialog and may show a time's-up notice. observeViewModel starts
 * five coroutine observers, and each one is built around this fragment. The companion functions
 * take the fragment and carry out the three exits: open NorraTorActivity, return a
 * TestResultContractOutPut to the caller, or start TestEngineActivity for the next paper. Each
 * exit finishes the host activity. onActivityResult closes the rating dialog and, when rating data
 * comes back, sends it to the view model.
 */
package com.solralor.testengine.ui.thankyou

import testengine.analytics.TestEngineAnalytics
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import com.solralor.testengine.models.Paper
import com.solralor.testengine.models.TestResultContractOutPut
import com.solralor.testengine.ui.TestEngineActivity
import app.binding.QuestionStatusBinding
import app.ui.widgets.StandardDialog
import testengine.ui.viewmodel.TestEngineViewModel
import app.analytics.EventAttributeKey
import extensions.wave
import coroutines.CoroutineLauncher
import rating.RatingDialog
import norrator.NorraTorActivity
import app.testengine.thankyou.ClosedImageObserver
import app.testengine.thankyou.RatingDialogDismisser as DialogDismissListener
import app.testengine.thankyou.ErrorMessageObserver
import app.testengine.thankyou.ThankYouObserverTwo as EventObserver
import app.testengine.thankyou.PaperObserver
import app.testengine.thankyou.RatingDialogObserver
import app.testengine.thankyou.RatingSelectionListener
import app.testengine.thankyou.RatingSubmitObserver
import app.testengine.thankyou.ThankYouObserverOne as StateObserver
import app.testengine.thankyou.ThankYouArgs
import util.Logger
import app.testengine.thankyou2.ThankYouViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class TestEngineThankYouFragment :
    BaseFragment<ThankYouViewModel, QuestionStatusBinding>() {

    override val featureName: String = "dynamic"
    private val args: ThankYouArgs by navArgs()
    override val screenName: String = "submittedAndThankYouScreen"
    /**
     * Kept as a field so onActivityResult can dismiss it. It stays null when setupViews doesn't
     * open the dialog.
     */
    var ratingDialog: RatingDialog? = null
    val isRatingEnabled: Boolean = true
    override val logTag: String = "submittedAndThankYouScreen"

    @Inject
    lateinit var testEngineAnalytics: TestEngineAnalytics

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 200 closes the dialog only on RESULT_OK. Request 300 closes it for any result,
        // but it submits only when the result is OK and data is present.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            ratingDialog?.dismiss()
        } else if (requestCode == 300) {
            ratingDialog?.dismiss()
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing rating extra becomes an empty string, and missing feedback becomes an
                // empty list, so the API call always gets non-null arguments.
                viewModel.rateApplicationApiCall(data.getStringExtra("rating").orEmpty(), data.getStringArrayListExtra("feedback") ?: arrayListOf())
            }
        }
    }


    override fun observeViewModel(owner: LifecycleOwner) {
        // The five observers run as separate coroutines, and each receives this fragment to reach
        // its view model and views.
        CoroutineLauncher.launch(this, true) { StateObserver(this@TestEngineThankYouFragment).observe() }
        CoroutineLauncher.launch(this, true) { EventObserver(this@TestEngineThankYouFragment).observe() }
        CoroutineLauncher.launch(this, true) { PaperObserver(this@TestEngineThankYouFragment).observe() }
        CoroutineLauncher.launch(this, true) { ClosedImageObserver(this@TestEngineThankYouFragment).observe() }
        CoroutineLauncher.launch(this, true) { ErrorMessageObserver(this@TestEngineThankYouFragment).observe() }
    }


    override fun getLayoutId(): Int = R.layout.fragment_test_engine_thank_you

    override fun setupViews() {
        if (requireActivity().intent.getBooleanExtra(
                "SHOW_THANK_YOU_SCREEN",
                true
            ).not()
        ) {
            // The caller asked to skip the thank-you screen.
            viewModel.onNextButtonClicked()
            // Returning here skips the binding, the dialogs and the isSubmitting reset below.
            return
        }
        dataBinding.setItem(viewModel)
        dataBinding.statusLayout.celebrationView.wave()
        // The rating dialog appears only when there is no next paper and the SHOW_RATING_DIALOG
        // extra is true or absent.
        if (viewModel.nextPaper == null && requireActivity().intent.getBooleanExtra(
                "SHOW_RATING_DIALOG", true
            )
        ) {
            Logger.debug("showRatingDialog", screenName)
            ratingDialog = RatingDialog(
                requireContext(),
                RatingSelectionListener(this)
            ).apply {
                show()
            }

            // These two observers start only after the dialog exists, so they never run when the
            // dialog was skipped.
            CoroutineLauncher.launch(this, true) { RatingDialogObserver(this@TestEngineThankYouFragment).observe() }
            CoroutineLauncher.launch(this, true) { RatingSubmitObserver(this@TestEngineThankYouFragment).observe() }
        }

        // isTimeUp comes from the navigation arguments, and true means the test was submitted
        // automatically.
        val timeUp = args.isTimeUp
        if (timeUp) {
            val builder = StandardDialog
                .Builder(requireContext())
                .apply {
                    title = "Time's Up"
                    message = "Your test has been automatically submitted as the time is lapsed"
                    setPositiveButton("Okay", DialogDismissListener)
                }
            StandardDialog(builder)
                .show()
        }
        val activity = requireActivity()
        // The reset happens only under TestEngineActivity, and the cast requires its view model to
        // be a TestEngineViewModel.
        if (activity is TestEngineActivity) {
            (activity.viewModel as TestEngineViewModel).isSubmitting.value = false
        }
    }

    companion object {

        @JvmStatic
        fun navigateToNorraTor(fragment: TestEngineThankYouFragment, category: String) {
            Logger.debug("navigateToNorraTorScreen", fragment.screenName)

            val intent = Intent(
                fragment.requireContext(),
                NorraTorActivity::class.java
            ).apply {
                val timeMillis: Long? = Calendar.getInstance().timeInMillis
                // Today's date is formatted as year-month-day in the default locale. If formatting
                // throws, the exception text is sent as testTime instead.
                val testTime = try {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(Date(timeMillis ?: System.currentTimeMillis()))
                } catch (e: Exception) {
                    e.toString()
                }
                // The ids and the exam name come from the view model's completedPaper, which must
                // be set before this runs.
                putExtras(
                    bundleOf(
                        "test_id" to fragment.viewModel.completedPaper.testId,
                        "delivery_id" to fragment.viewModel.completedPaper.deliveryId,
                        "category" to category,
                        "testName" to fragment.viewModel.completedPaper.examName,
                        "testTime" to testTime
                    )
                )
            }

            val analytics = fragment.testEngineAnalytics
            val fromNode = fragment.screenName
            val properties = HashMap<String, String>()
            // Common parameters are added to properties before the click event records the move
            // from this screen to the NorraTor activity.
            analytics.addCommonParams(properties)
            analytics.eventTracker.trackEvent(
                analytics.screenName,
                "click",
                "subNavigation",
                "viewResultButton",
                fromNode,
                "norraTorActivity",
                properties,
                analytics.userAttributes
            )
            val eventParams = buildMap {
                put(EventAttributeKey("feature_name"), fragment.featureName)
                put(EventAttributeKey("action_area"), "Response Sheet")
            }
            // When baseActivity is null, this second tracking call is skipped.
            fragment.baseActivity?.trackEvent("Click", eventParams)

            // The host activity finishes right after starting the next one, so pressing back
            // doesn't return to this screen.
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun navigateToResult(fragment: TestEngineThankYouFragment, pair: Pair<*, *>) {
            Logger.debug("navigateToAKCBKCCombinedReportScreen", fragment.screenName)
            // The pair must hold a String first and a Boolean second, because any other types make
            // these casts throw ClassCastException.
            val resultContractOutput =
                TestResultContractOutPut(
                    fragment.viewModel.completedPaper.testId,
                    fragment.viewModel.completedPaper.deliveryId,
                    pair.first as String,
                    pair.second as Boolean,
                    fragment.viewModel.completedPaper.examName,
                    fragment.viewModel.completedPaper.testType,
                    fragment.viewModel.completedPaper.examModelId,
                    fragment.viewModel.completedPaper.examModel,
                    fragment.viewModel.completedPaper.examCategory
                )

            val intent = Intent()
            intent.putExtra("testResultContractOutput", resultContractOutput)
            // The result is set before finish so the caller receives it.
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.requireActivity().finish()
            // finish() doesn't stop the method, so this analytics event is still sent.
            fragment.testEngineAnalytics.sendSubNavigationEvent(
                "submittedAndThankYouScreen",
                "AKCBKCtestReportScreen",
                "viewResultButton"
            )
        }

        @JvmStatic
        fun startNextPaper(fragment: TestEngineThankYouFragment, paper: Paper) {
            Logger.debug("startNextPaper", fragment.screenName)
            fragment.testEngineAnalytics.sendSubNavigationEvent(
                fragment.screenName,
                "testEngineScreen",
                "startNextPaperButton"
            )
            // The next paper starts with TestEngineActivity's default arguments, and the current
            // activity finishes so the two test screens don't stack.
            val intent = Intent(fragment.context, TestEngineActivity::class.java)
            intent.putExtras(TestEngineActivity.createDefaultArguments(paper))
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }
    }
}
