/*
 * Fragment for OTP entry in an account-deletion flow, which starts ten view-model collectors
 * through CoroutineLauncher once the owner is started. setupViews binds the form and builds the
 * bold, pink terms-and-privacy text. It also gives each of the four digit boxes an OtpTextWatcher
 * and creates the two dialogs. Each watcher passes its box, its neighbours and its 1-based
 * position to handleOtpInput, which moves focus and updates viewModel.otpLength. clearOtpFields
 * resets all boxes. The two lateinit dialog fields are assigned only in setupViews, so any read
 * before that throws UninitializedPropertyAccessException.
 */
package com.allaro.education.ui.delete_account.verify_otp

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import app.deleteaccount.ChannelNavigationCollector
import app.deleteaccount.DescriptionCollector
import app.deleteaccount.ErrorTextCollector
import app.deleteaccount.ErrorVisibilityCollector
import app.deleteaccount.PrivacyPolicySpan
import app.deleteaccount.ResendTimerCollector
import app.deleteaccount.ResetOnErrorCollector
import app.deleteaccount.TermsAndConditionsSpan
import app.deleteaccount.VerifyOtpInitObserversCollector
import app.deleteaccount.observeWarningDialog
import app.deleteaccount.observeShowErrorBanner
import app.deleteaccount.observeLogout
import app.deleteaccount.VerifyOtpRemoveAccountDialogJob
import app.deleteaccount.VerifyOtpViewModel
import app.deleteaccount2.DeleteAccountCongratsDialog as CongratsDialog
import app.deleteaccount2.DeleteAccountConfirmDialog
import app.deleteaccount.logOutApiCall
import app.ui.binding.EditFormBinding
import app.base2.BaseFragment
import com.allaro.education.R
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import coroutines.CoroutineLauncher
import kotlinx.coroutines.launch

class VerifyOtpFragment : BaseFragment<VerifyOtpViewModel, EditFormBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_verify_otp

    /**
     * Built in setupViews with the view model's dataManager; its callback launches logOutApiCall
     * in viewModelScope, so the call is not tied to the fragment's lifecycle.
     */
    lateinit var otpRepository: CongratsDialog ;
    /**
     * Confirm dismisses and runs VerifyOtpRemoveAccountDialogJob in viewModelScope; cancel
     * dismisses and pops the back stack to nav_profile, keeping that destination.
     */
    lateinit var otpTimer: DeleteAccountConfirmDialog

    /**
     * Each collector gets its own launched block, so a call that suspends for the life of its flow
     * cannot hold back the ones after it.
     */
    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launchWhenStarted(owner, true) { observeWarningDialog() }
        CoroutineLauncher.launchWhenStarted(owner, true) { observeLogout() }
        CoroutineLauncher.launchWhenStarted(owner, true) { ErrorVisibilityCollector(this@VerifyOtpFragment).collect() }
        CoroutineLauncher.launchWhenStarted(owner, true) { ResetOnErrorCollector(this@VerifyOtpFragment).collect() }
        CoroutineLauncher.launchWhenStarted(owner, true) { ErrorTextCollector(this@VerifyOtpFragment).collect() }
        CoroutineLauncher.launchWhenStarted(owner, true) { ResendTimerCollector(this@VerifyOtpFragment).collect() }
        CoroutineLauncher.launchWhenStarted(owner, true) { DescriptionCollector(this@VerifyOtpFragment).collect() }
        CoroutineLauncher.launchWhenStarted(owner, true) { ChannelNavigationCollector(this@VerifyOtpFragment).collect() }
        CoroutineLauncher.launchWhenStarted(owner, true) { VerifyOtpInitObserversCollector(this@VerifyOtpFragment).execute() }
        CoroutineLauncher.launchWhenStarted(owner, true) { observeShowErrorBanner() }
    }

    override fun setupViews() {
        dataBinding.setForm(viewModel)
        dataBinding.clearIcon.setOnClickListener { findNavController().navigateUp() }
        // Builds "<i_accept> <terms> & <privacy> " with both link texts bold, pink and carrying
        // their own span.
        val str = SpannableStringBuilder()
        str.append(getString(R.string.i_accept))
        str.append(" ")

        val spannableColor1 =
            ForegroundColorSpan(requireContext().getColor(R.color.pink))
        val start1 = str.length
        val termsAndCondition = TermsAndConditionsSpan(this)
        val start = str.length
        val style1 = StyleSpan(Typeface.BOLD)
        val start4 = str.length
        str.append(getString(R.string.terms_and_condition))
        // INCLUSIVE_EXCLUSIVE spans do not grow when text is appended at their end, so the
        // following " & " stays unstyled.
        str.setSpan(style1, start4, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        str.setSpan(termsAndCondition, start, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        str.setSpan(spannableColor1, start1, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        str.append(" & ")


        val spannableColor2 =
            ForegroundColorSpan(requireContext().getColor(R.color.pink))

        val start2 = str.length
        val privacyPolicy = PrivacyPolicySpan(this)
        val start22 = str.length
        val style2 = StyleSpan(Typeface.BOLD)
        val start3 = str.length
        str.append(getString(R.string.privacy_policy))
        str.setSpan(style2, start3, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        str.setSpan(privacyPolicy, start22, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        str.setSpan(spannableColor2, start2, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        str.append(" ")
        // SpannedString takes an immutable copy of the builder's text and spans.
        val result1 = SpannedString(str)
        // LinkMovementMethod is what routes taps on the text to any clickable spans; without it
        // the terms and privacy spans get no clicks.
        dataBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.titleText.setText(result1)
        dataBinding.otp1.addTextChangedListener(OtpTextWatcher(dataBinding.otp1))
        dataBinding.otp2.addTextChangedListener(OtpTextWatcher(dataBinding.otp2))
        dataBinding.otp3.addTextChangedListener(OtpTextWatcher(dataBinding.otp3))
        dataBinding.otp4.addTextChangedListener(OtpTextWatcher(dataBinding.otp4))


        // The dialogs are only constructed here, not shown.
        otpRepository = CongratsDialog(requireContext() , viewModel.dataManager) { viewModel.viewModelScope.launch { logOutApiCall(viewModel) } }
        otpTimer = DeleteAccountConfirmDialog (
            requireContext(),
            onConfirm = {
                otpTimer.dismiss(); viewModel.viewModelScope.launch { VerifyOtpRemoveAccountDialogJob(this@VerifyOtpFragment).execute() }

            },onCancel= {
              otpTimer.dismiss(); findNavController().popBackStack(R.id.nav_profile, false)
            })

    }
    /**
     * Only onTextChanged does work; it matches the watched view's id against the four boxes to
     * pick its neighbours. Box 1 has no previous box and box 4 has no next.
     */
    inner class OtpTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            when(view.id){
                dataBinding.otp1.id ->{
                    handleOtpInput(text,null,dataBinding.otp2,dataBinding.otp1,1)
                }
                dataBinding.otp2.id ->{
                    handleOtpInput(text,dataBinding.otp1,dataBinding.otp3,dataBinding.otp2,2)
                }
                dataBinding.otp3.id -> {
                    handleOtpInput(text,dataBinding.otp2,dataBinding.otp4,dataBinding.otp3,3)
                }
                dataBinding.otp4.id ->{
                    handleOtpInput(text,dataBinding.otp3,null,dataBinding.otp4,4)
                }

            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    // Moves focus between the OTP boxes and keeps the filled-digit count in the view model
    private fun handleOtpInput(text: String, previousField: TextInputEditText?, nextField: TextInputEditText?, currentField: TextInputEditText, position: Int) {
        when {
            text.isNotEmpty() -> {
                // One character moves focus to the next box and sets otpLength to position + 1, so
                // a digit in box 2 gives 3. In box 4 nextField is null, so otpLength is left
                // unchanged.
                if (text.length == 1) {
                    nextField?.let {
                        it.requestFocus()
                        viewModel.otpLength.value = position + 1
                    }

                }
                // A second digit typed into a filled box: keep only one of them
                if (text.length == 2) {
                    // Cursor at 2 means the new digit went after the old one. So "5" then typing 7
                    // at the end gives "57", which becomes "7"; typing 7 before it gives "75" with
                    // the cursor at 1, which also keeps "7". The setText call fires this watcher
                    // again with one character, which then advances focus.
                    if (currentField.selectionStart == 2) {
                        currentField.setText(text.last().toString())

                    } else {
                        currentField.setText(text.first().toString())
                    }
                }
              // Any non-empty text in box 4 closes the keyboard.
              if(position==4)
              {
                  val inputMethodManager =
                      context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                  inputMethodManager.hideSoftInputFromWindow(currentField.windowToken, 0)
              }
            }
            // Emptying a box moves focus back and lowers otpLength to position - 1, so clearing
            // box 3 gives 2. Box 1 has no previous box, so emptying it changes nothing here.
            text.isEmpty() -> {
                previousField?.let {
                    if (text.isEmpty()) {
                        it.requestFocus()
                        if(position>0) {
                            viewModel.otpLength.value = position - 1
                        }
                    }
                }
            }
        }



    }
    /**
     * Clearing boxes 2–4 can fire their watchers, which move focus back and lower otpLength. The
     * last two lines therefore run after all the clears, leaving focus on box 1 and otpLength at
     * 1.
     */
    fun clearOtpFields() {
        dataBinding.otp1.hint = "-"
        dataBinding.otp2.hint = "-"
        dataBinding.otp3.hint = "-"
        dataBinding.otp4.hint = "-"
        dataBinding.otp1.text = null
        dataBinding.otp2.text = null
        dataBinding.otp3.text = null
        dataBinding.otp4.text = null
        // Only box 1's dash hint is tinted pink.
        dataBinding.otp1.setHintTextColor(
            ColorStateList.valueOf(
                requireContext().getColor(
                    R.color.pink
                )
            )
        )
        dataBinding.otp1.requestFocus()
        viewModel.otpLength.value =1
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val logTag: String = "VerifyOtpFragment"
    override val screenName: String = "DeleteAccount"
    override val pageName: String = "deleteAccountFragment"

    // The binding's names for the four OTP boxes
    private val EditFormBinding.otp1 get() = firstField
    private val EditFormBinding.otp2 get() = secondField
    private val EditFormBinding.otp3 get() = thirdField
    private val EditFormBinding.otp4 get() = fourthField
}
