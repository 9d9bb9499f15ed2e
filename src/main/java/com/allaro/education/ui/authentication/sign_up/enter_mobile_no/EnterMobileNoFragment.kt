package com.allaro.education.ui.authentication.sign_up.enter_mobile_no

import android.text.InputType
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.launch
import app.ui.binding.BaseLoginFormBinding
import signup.EnterMobileNoFragmentArgs
import signup.EnterMobileNoViewModel

class EnterMobileNoFragment : BaseFragment<EnterMobileNoViewModel, BaseLoginFormBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val args by navArgs<EnterMobileNoFragmentArgs>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_mobile_no
    }

    override fun getLogTag(): String {
        return "EnterMobileNoFragment"
    }

    override fun getAnalyticsName(): String {
        return "enterMobileNoFragment"
    }

    override fun getPageName(): String {
        return "enterMobileNoFragment"
    }

    override fun observeFlows(owner: t0_2) {
        // Each collector gets its own coroutine, so these four streams are observed independently.
        launch(launchWhenResume = true) { sendOtpObserver() }
        launch(launchWhenResume = true) { resetInput() }
        launch(launchWhenResume = true) { showMobileError() }
        launch(launchWhenResume = true) { contactSchoolDialogCoroutine() }
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel
        dataBinding.clearButton.setOnClickListener {
            // The field is cleared through the view model value rather than by editing the text
            // field directly.
            viewModel.inputValue.value = ""
        }
        // Tapping the counter text triggers a resend.
        dataBinding.counterText.setOnClickListener {
            viewModel.onResendClick()
        }

        // The keyboard follows mobileRequired. When it is true any text is allowed; when false
        // only digits can be typed.
        dataBinding.editText.inputType = if (viewModel.mobileRequired) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }
}
