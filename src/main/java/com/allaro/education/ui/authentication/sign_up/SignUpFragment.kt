package com.allaro.education.ui.authentication.sign_up

import coroutines.CoroutineLauncher

import androidx.lifecycle.LifecycleOwner

import app.ui.binding.DialogButtonsBinding

import app.signup.NavigateToLoginCoroutine
import app.signup.NavigateToMobileNoCoroutine
import app.signup.SignUpViewModel

import app.base2.BaseFragment

import com.allaro.education.R

class SignUpFragment : BaseFragment<SignUpViewModel, DialogButtonsBinding>() {

    override val logTag: String = "SignUpFragment"
    override val screenName: String = "signUpFragment"
    override val pageName: String = "signUpFragment"
    override fun getLayoutId(): Int = R.layout.fragment_sign_up
    override fun observeViewModel(owner: LifecycleOwner) {
        // Each event channel has its own collector, so an event on either one navigates
        // independently with the same NavController.
        CoroutineLauncher.launch(owner, true) {
            NavigateToLoginCoroutine(this@SignUpFragment).run()
        }
        CoroutineLauncher.launch(owner, true) {
            NavigateToMobileNoCoroutine(this@SignUpFragment).run()
        }
    }

    override fun setupViews() {
        // Apart from the view model, this fragment sets no listeners, so all its input goes
        // through the binding.
        binding.setViewModel(viewModel)
    }
}
