package com.allaro.education.ui.authentication.multilogin

import androidx.fragment.app.t0_2

import app.ui.binding.SingleButtonBinding

import app.base2.BaseFragment

import app.multilogin.MultipleLoginViewModel

import app.base.utils.launchWithLifecycle

import com.allaro.education.R

class MultipleLoginFragment : BaseFragment<MultipleLoginViewModel, SingleButtonBinding>() {

    override val fragmentTag: String = "MultipleLoginFragment"
    override val screenName: String = "MultipleLoginScreen"
    override val analyticsName: String = "MultipleLoginScreen"
    override val layoutResource: Int = R.layout.fragment_multiple_login

    /**
     * Unlike the other fragments here, binding.y is not called, so this button click is the only
     * way in to the view model.
     */
    override fun initViews() {
        binding.primaryButton.setOnClickListener { viewModel.onContinueClick() }
    }

    override fun onCollectingStart(owner: t0_2) {
        launchWithLifecycle(true) { }
    }
}
