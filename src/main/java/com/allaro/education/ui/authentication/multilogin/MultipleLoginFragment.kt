package com.allaro.education.ui.authentication.multilogin

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

import app.ui.binding.FragmentMultipleLoginBinding

import app.base2.BaseFragment

import app.multilogin.MultipleLoginViewModel

import coroutines.CoroutineLauncher

import com.allaro.education.R

class MultipleLoginFragment : BaseFragment<MultipleLoginViewModel, FragmentMultipleLoginBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val logTag: String = "MultipleLoginFragment"
    override val screenName: String = "MultipleLoginScreen"
    override val pageName: String = "MultipleLoginScreen"
    override fun getLayoutId(): Int = R.layout.fragment_multiple_login

    /**
     * Unlike the other fragments here, no view model is set on the binding, so this button click
     * is the only way in to the view model.
     */
    override fun setupViews() {
        binding.primaryButton.setOnClickListener { viewModel.onContinueClick() }
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) {
            for (event in viewModel.continueEvents) {
                findNavController().navigate(R.id.action_multipleLoginFragment_to_loginFragment)
            }
        }
    }
}
