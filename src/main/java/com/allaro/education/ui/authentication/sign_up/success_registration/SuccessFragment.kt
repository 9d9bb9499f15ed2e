/*
 * Fragment that binds SuccessViewModel to the buttons layout and collects login events from
 * observeLoginEvents while the owner is started. It also hands back presses to
 * BackToLoginCallback.
 */
package com.allaro.education.ui.authentication.sign_up.success_registration

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.ui.binding.PresenterButtonsBinding
import auth.signup.success.BackToLoginCallback
import auth.signup.success.SuccessFragmentArgs
import auth.signup.success.SuccessViewModel
import auth.signup.success.observeLoginEvents
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.CoroutineLauncher

class SuccessFragment : BaseFragment<SuccessViewModel, PresenterButtonsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_sucess
     /**
      * navArgs reads the fragment's arguments lazily, on first access, so a missing or malformed
      * argument fails only when args is first read.
      */
     val args by navArgs<SuccessFragmentArgs>()
    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launchWhenStarted(owner, true) { observeLoginEvents() }
    }
    override fun setupViews() {
        dataBinding.setItemViewModel(viewModel)
        // Passing this fragment as lifecycle owner ties the callback to it, so the callback is
        // removed once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackToLoginCallback(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val logTag: String = "SuccessFragment"
    override val screenName: String = "successFragment"
}
