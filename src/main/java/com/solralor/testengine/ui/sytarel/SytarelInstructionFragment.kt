/*
 * Shows test instructions in a WebView, with an accept checkbox and a continue button. setupViews
 * binds the view model, attaches InstructionCheckedListener to the checkbox, records whether the
 * screen was opened from the question list, and loads the instructions URL taken from the view
 * model's test config. observeViewModel launches InstructionObserverCoroutine to react to the view
 * model.
 */
package com.solralor.testengine.ui.sytarel

import coroutines.CoroutineLauncher
import utils.Logger
import app.base.utils.setValueSafely
import app.base2.BaseFragment
import app.binding.WebViewScreenBinding
import androidx.navigation.NavArgsLazy
import com.allaro.education.R
import sytarel.InstructionCheckedListener
import sytarel.InstructionObserverCoroutine
import sytarel.SytarelInstructionFragmentArgs
import sytarel.SytarelInstructionViewModel
import sytarel.SytarelWebViewClient
import androidx.lifecycle.LifecycleOwner

class SytarelInstructionFragment :
    BaseFragment<SytarelInstructionViewModel, WebViewScreenBinding>() {

    override val screenName: String = "sytarelInstructionScreen"
    override val logTag: String = "sytarelInstructionScreen"

    override val pageName = "sytarelInstructionScreen"
    override val featureName: String = "dynamic"

    /**
     * Arguments are parsed only on the first access of value, which happens in setupViews; a
     * fragment without arguments throws IllegalStateException there.
     */
    private val navArgs: NavArgsLazy<SytarelInstructionFragmentArgs> =
        NavArgsLazy<SytarelInstructionFragmentArgs>(SytarelInstructionFragmentArgs::class) {
            this.arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(
            this,
            true,
            InstructionObserverCoroutine(this)
        )
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.acceptCheckBox.setOnCheckedChangeListener(InstructionCheckedListener(this))
        // isFromQuestionFragment goes straight from the navigation arguments into isCheckingStatus
        // through setValueSafely.
        viewModel.isCheckingStatus.setValueSafely(navArgs.value.isFromQuestionFragment)

        binding.submitButton.setOnClickListener { viewModel.onContinueClicked() }
        val url = viewModel.utils.testConfig.instructionsUrl
        Logger.info("Instructions URL :\t $url")
        // JavaScript and the client are set before loadUrl, so the first page load already runs
        // through SytarelWebViewClient.
        binding.webView.settings.javaScriptEnabled = true
        // The client receives the same URL that is loaded next, along with the fragment.
        binding.webView.webViewClient = SytarelWebViewClient(url, this)
        binding.webView.loadUrl(url)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_sytarel_instruction
}
