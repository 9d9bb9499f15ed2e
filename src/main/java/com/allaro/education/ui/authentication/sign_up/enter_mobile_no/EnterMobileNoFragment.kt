/*
 * Presents the sign-up screen where a mobile number is entered, reusing the base login form layout
 * with EnterMobileNoViewModel. observeViewModel runs four view-model extensions, each in its own
 * coroutine. setupViews binds the view model, wires the back and login controls to the navigation
 * controller and sets the keyboard type.
 */
package com.allaro.education.ui.authentication.sign_up.enter_mobile_no

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.launch
import app.ui.binding.BaseLoginFormBinding
import signup.EnterMobileNoFragmentArgs
import signup.EnterMobileNoViewModel
import signup.contactSchoolDialog
import signup.resetInput
import signup.sendOtpObserver
import signup.showMobileError

class EnterMobileNoFragment : BaseFragment<EnterMobileNoViewModel, BaseLoginFormBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val args by navArgs<EnterMobileNoFragmentArgs>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_mobile_no
    }

    override val logTag: String = "EnterMobileNoFragment"

    override val screenName: String = "enterMobileNoFragment"

    override fun observeViewModel(owner: LifecycleOwner) {
        launch(launchWhenResume = true) { sendOtpObserver() }
        launch(launchWhenResume = true) { resetInput() }
        launch(launchWhenResume = true) { showMobileError() }
        launch(launchWhenResume = true) { contactSchoolDialog() }
    }

    override fun setupViews() {
        dataBinding.setViewModel(viewModel)
        // The back arrow returns to the previous screen.
        dataBinding.clearButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Tapping the counter text ("Login") opens the login screen.
        dataBinding.counterText.setOnClickListener {
            // navigate resolves this action from the current destination and throws if that
            // destination has none, for example when a second tap arrives after the first has
            // already left this screen.
            findNavController().navigate(R.id.action_enterMobileNoFragment_to_loginFragment)
        }

        // When mobileRequired is true the box gets a text keyboard, and when it is false a numeric
        // one. The value is read only once here, so a later change takes effect only when the view
        // is rebuilt.
        dataBinding.editText.inputType = if (viewModel.mobileRequired) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }
}
