/*
 * Drives a four-box OTP entry screen in which each box holds one digit. A text watcher on each box
 * moves focus forward after a digit and back after a delete, and trims a second digit down to the
 * newly typed one. Typing and touching both set the view model's currentStep to the 1-based
 * position of the box in use. setupViews binds the view model, wires back navigation, the watchers
 * and touch listeners, then focuses the first box and asks for the keyboard. observeViewModel runs
 * four collectors, each handed this fragment, in separate coroutines.
 */
package com.allaro.education.ui.authentication.sign_up.enter_otp

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import com.google.android.material.textfield.TextInputEditText
import coroutines.launch
import app.ui.binding.OtpEntryBinding
import app.signup.otp.EnterOtpViewModel
import app.signup.otp.OtpFragmentArgs
import app.signup.otp.OtpFocusCollector
import app.signup.otp.OtpResetNavigator
import app.signup.otp.OtpSendCollector
import app.signup.otp.ResendTimerObserver
import android.content.Context
import android.view.inputmethod.InputMethodManager

class EnterOtpFragment : BaseFragment<EnterOtpViewModel, OtpEntryBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val args by navArgs<OtpFragmentArgs>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_otp
    }

    override val logTag: String
        get() = "EnterOtpFragment"

    override val screenName: String
        get() = "enterOtpFragment"

    override fun observeViewModel(owner: LifecycleOwner) {
        launch(launchWhenResume = true) { OtpSendCollector(this@EnterOtpFragment) }
        launch(launchWhenResume = true) { OtpResetNavigator(this@EnterOtpFragment) }
        launch(launchWhenResume = true) { OtpFocusCollector(this@EnterOtpFragment) }
        launch(launchWhenResume = true) { ResendTimerObserver(this@EnterOtpFragment) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        dataBinding.setViewModel(viewModel)

        dataBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Each box gets its own watcher, and the watcher uses the box's view id to decide which
        // neighbour takes focus.
        dataBinding.otp1.addTextChangedListener(OtpTextWatcher(dataBinding.otp1))
        dataBinding.otp2.addTextChangedListener(OtpTextWatcher(dataBinding.otp2))
        dataBinding.otp3.addTextChangedListener(OtpTextWatcher(dataBinding.otp3))
        dataBinding.otp4.addTextChangedListener(OtpTextWatcher(dataBinding.otp4))

        // Touching a box records its position as the current step. Returning false lets the touch
        // go on to the EditText, so the box still gains focus and places the cursor.
        dataBinding.otp1.setOnTouchListener { _, _ ->
            viewModel.currentStep.value = 1
            false
        }
        dataBinding.otp2.setOnTouchListener { _, _ ->
            viewModel.currentStep.value = 2
            false
        }
        dataBinding.otp3.setOnTouchListener { _, _ ->
            viewModel.currentStep.value = 3
            false
        }
        dataBinding.otp4.setOnTouchListener { _, _ ->
            viewModel.currentStep.value = 4
            false
        }

        // Focus starts in the first box and the keyboard is requested so typing can begin at once.
        // The request is only implicit, and the system may not show the keyboard.
        dataBinding.otp1.requestFocus()
        showKeyboard(dataBinding.otp1)
    }

    /** Moves focus between the OTP boxes as digits are typed or deleted. */
    inner class OtpTextWatcher(editText: TextInputEditText) : TextWatcher {

        /**
         * Only this view's id is read, to pick the branch in onTextChanged.
         */
        private val view: View = editText

        /**
         * Works on the whole text after the change. A single character in boxes 1 to 3 moves focus
         * to the next box and sets the step to that box's position. Two characters mean a digit
         * was typed into a full box, and the text is cut back to one. An empty box 2 to 4 means
         * its digit was deleted, and focus moves back one box.
         */
        override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
            val text = chars.toString()
            @IdRes val textViewID = view.id
            when (textViewID) {
                R.id.otp1 -> {
                    if (text.isNotEmpty()) {
                        if (text.length == 1) {
                            dataBinding.otp2.requestFocus()
                            viewModel.currentStep.value = 2
                        }

                        if (text.length == 2) {
                            // selectionStart 2 means the new digit went in after the old one, so
                            // the last character is kept: "3" then "7" gives "37" and becomes "7".
                            // Otherwise the new digit went in front, "73" becomes "7", and the
                            // first character is kept.
                            if (dataBinding.otp1.selectionStart == 2) {
                                // setText fires onTextChanged again with one character, so the
                                // length-1 branch then moves focus on to the next box.
                                dataBinding.otp1.setText(o_2.E1(text))
                            } else dataBinding.otp1.setText(o_2.D1(1, text))
                        }
                    }
                }
                R.id.otp2 -> {
                    if (text.isNotEmpty()) {
                        if (text.length == 1) {
                            dataBinding.otp3.requestFocus()
                            viewModel.currentStep.value = 3
                        }

                        if (text.length == 2) {
                            if (dataBinding.otp2.selectionStart == 2) {
                                dataBinding.otp2.setText(o_2.E1(text))
                            } else dataBinding.otp2.setText(o_2.D1(1, text))
                        }
                    } else if (text.isEmpty()) {
                        // Box 1 has no matching branch because there is no box before it.
                        dataBinding.otp1.requestFocus()
                        viewModel.currentStep.value = 1
                    }
                }
                R.id.otp3 -> {
                    if (text.isNotEmpty()) {
                        if (text.length == 1) {
                            dataBinding.otp4.requestFocus()
                            viewModel.currentStep.value = 4
                        }

                        if (text.length == 2) {
                            if (dataBinding.otp3.selectionStart == 2) {
                                dataBinding.otp3.setText(o_2.E1(text))
                            } else dataBinding.otp3.setText(o_2.D1(1, text))
                        }
                    } else if (text.isEmpty()) {
                        dataBinding.otp2.requestFocus()
                        viewModel.currentStep.value = 2
                    }
                }
                R.id.otp4 -> {
                    if (text.isNotEmpty()) {
                        // Box 4 is the last, so a single digit leaves focus and the step where
                        // they are.
                        if (text.length == 2) {
                            if (dataBinding.otp4.selectionStart == 2) {
                                dataBinding.otp4.setText(o_2.E1(text))
                            } else dataBinding.otp4.setText(o_2.D1(1, text))
                        }
                    } else if (text.isEmpty()) {
                        dataBinding.otp3.requestFocus()
                        viewModel.currentStep.value = 3
                    }
                }
                else -> {}
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }

    // The binding's names for the four OTP boxes
    private val OtpEntryBinding.otp1 get() = firstInput
    private val OtpEntryBinding.otp2 get() = secondInput
    private val OtpEntryBinding.otp3 get() = thirdInput
    private val OtpEntryBinding.otp4 get() = fourthInput

    /**
     * Uses requireContext, so it must run while the fragment is attached, as it is during view
     * setup.
     */
    private fun showKeyboard(view: View) {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // The last or the first character of a two-character box
    private object o_2 {
        /**
         * Keeps the newer digit when it was typed after the old one.
         */
        fun E1(text: String) = text.takeLast(1)
        /**
         * Called with n = 1 to keep the newer digit when it was typed in front of the old one.
         */
        fun D1(n: Int, text: String) = text.take(n)
    }
}
