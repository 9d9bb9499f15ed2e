/*
 * Shows the test instructions screen. A styled note is built above a web view that loads the
 * instructions URL from the test config. The user must tick a checkbox before the next button is
 * enabled through the view model's accepted state. The analytics object has to be assigned before
 * setupViews runs, because it is handed to the view model there. featureName is derived from the
 * configured test type.
 */
package com.solralor.testengine.ui.instructions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import coroutines.CoroutineLauncher
import utils.Logger
import app.base.utils.setValueSafely
import app.base2.BaseFragment
import app.binding.InstructionScreenBinding
import app.testengine.instructions.InstructionsArgs
import app.testengine.instructions.InstructionsInitObserversCoroutine
import app.testengine.instructions.InstructionsViewModel
import app.testengine.instructions.InstructionsWebViewClient
import com.allaro.education.R
import testengine.analytics.TestEngineAnalytics

class InstructionsFragment : BaseFragment<InstructionsViewModel, InstructionScreenBinding>() {

    lateinit var testEngineAnalytics: TestEngineAnalytics

    override val screenName = "testInstructionScreen"
    override val logTag = "instructionsScreen"

    private val args by navArgs<InstructionsArgs>()

    override fun getLayoutId(): Int =
        R.layout.fragment_instructions

    override fun observeViewModel(owner: LifecycleOwner) {

        CoroutineLauncher.launch(this@InstructionsFragment,  true,InstructionsInitObserversCoroutine(this@InstructionsFragment))

    }

    override fun setupViews() {

        // Builds a bold, coloured "please note" label, then a space, then the missed-instruction
        // text in the same colour. The result is frozen into an immutable SpannedString.
        val instructions = SpannedString(SpannableStringBuilder().apply {
            val noteColor = requireContext().let { context ->
                ContextCompat.getColor(context, R.color.information_100)
            }
            val noteColorSpan = ForegroundColorSpan(noteColor)

            // setSpan arguments are evaluated left to right, so the start reads length before
            // append runs and the end reads the length after it. For example, with a 12-character
            // note on an empty builder, the bold span covers 0 to 12. noteColorSpanStart keeps
            // that same 0 for the colour span below.
            val noteColorSpanStart = length
            setSpan(
                StyleSpan(Typeface.BOLD),
                length,
                append(getString(R.string.please_note_text)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Colours exactly the range that was just made bold. The space appended next sits
            // outside both spans, because the spans are inclusive-exclusive.
            setSpan(noteColorSpan, noteColorSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")

            // This uses the same start-then-append trick as the bold span. Continuing the example
            // above, the missed text starts at index 13.
            ContextCompat.getColor(requireContext(), R.color.information_100).let {
                setSpan(
                    ForegroundColorSpan(it),
                    length,
                    append(getString(R.string.missed_instruction_text)).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        })

        binding.setViewModel(viewModel)
        // This needs the lateinit analytics to have been set already. Otherwise Kotlin throws
        // UninitializedPropertyAccessException here.
        viewModel.testEngineAnalytics = testEngineAnalytics

        val isScheduled = args.isFromQuestionFragment
        viewModel.isScheduled.setValueSafely(isScheduled)

        // The same URL is passed to the web view client and loaded, so the client can compare
        // against the page it was created for.
        val url = viewModel.utils.testConfig.instructionsUrl
        Logger.info("Instructions URL :\t $url")

        (binding as InstructionScreenBinding).instructionWebView.settings.javaScriptEnabled = true
        (binding as InstructionScreenBinding).instructionWebView.webViewClient = InstructionsWebViewClient(url, this)
        (binding as InstructionScreenBinding).instructionWebView.loadUrl(url)

        (binding as InstructionScreenBinding).headerBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        (binding as InstructionScreenBinding).checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                // Ticking the box marks the instructions as accepted. It then pushes the accepted
                // value into the binding and calls invalidateAll, so the bound views refresh at
                // once. Unticking greys the next button and removes its click listener.
                viewModel.onInstructionsAccepted()
                (binding as InstructionScreenBinding).setEnabledFlag(viewModel.accepted.value)
                (binding as InstructionScreenBinding).invalidateAll()
            } else {
                (binding as InstructionScreenBinding).nextButton.setBackgroundColor(
                    ContextCompat.getColor(
                        view?.context!!,
                        R.color.gray_60
                    )
                )
                (binding as InstructionScreenBinding).nextButton.setOnClickListener(null)
            }
        }

        (binding as InstructionScreenBinding).titleText.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        (binding as InstructionScreenBinding).instructionText.text = instructions

    }

    /**
     * A testType of "scheduled_test" maps to "scheduleTest". Any other value, including null,
     * falls back to "practice".
     */
    override val featureName: String
        get() = when (viewModel.utils.testConfig.testType) {
            "scheduled_test" -> "scheduleTest"
            else -> "practice"
        }

}
