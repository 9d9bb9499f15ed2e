package com.allaro.education.ui.authentication.sign_up

import app.base.utils.launchWithLifecycle

import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController

import app.ui.binding.DialogButtonsBinding

import app.signup.SignUpViewModel

import app.base2.BaseFragment

import com.allaro.education.R

class SignUpFragment : BaseFragment<SignUpViewModel, DialogButtonsBinding>() {

    override val fragmentTag: String = "SignUpFragment"
    override val screenName: String = "signUpFragment"
    override val analyticsName: String = "signUpFragment"
    override val layoutResource: Int = R.layout.fragment_sign_up
    override fun onCollectingStart(owner: t0_2) {
        // Each destination flow has its own collector, so a value on either one navigates
        // independently with the same NavController.
        launchWithLifecycle(true) {
            viewModel.navigateToLogin.collect { findNavController().navigate(it) }
        }
        launchWithLifecycle(true) {
            viewModel.navigateToMobileNo.collect { findNavController().navigate(it) }
        }
    }

    override fun initViews() {
        // Apart from y, this fragment sets no listeners, so all its input goes through the
        // binding.
        binding.y(viewModel)
    }
}
