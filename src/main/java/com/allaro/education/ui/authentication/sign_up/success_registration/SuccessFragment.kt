package com.allaro.education.ui.authentication.sign_up.success_registration

import androidx.fragment.app.t0_2
import androidx.navigation.fragment.navArgs
import app.ui.binding.PresenterButtonsBinding
import auth.signup.success.BackToLoginCallback
import auth.signup.success.InitObserversCollector
import auth.signup.success.SuccessFragmentArgs
import auth.signup.success.SuccessViewModel
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.launchOnStarted

class SuccessFragment : BaseFragment<SuccessViewModel, PresenterButtonsBinding>() {

    override val layoutId: Int get() = R.layout.fragment_sucess
     /**
      * navArgs reads the arguments lazily on first access, so args must not be touched before the
      * fragment has its arguments.
      */
     val args by navArgs<SuccessFragmentArgs>()
    override fun observeViewModel(owner: t0_2) {
        launchOnStarted(true, InitObserversCollector(this, null))
    }
    override fun setupViews() {
        dataBinding.viewModel = viewModel
        // Registered against this fragment's lifecycle, so the back override ends once the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackToLoginCallback(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val screenTag: String = "SuccessFragment"
    override val routeName: String = "successFragment"
    override val analyticsName: String = "successFragment"
}
