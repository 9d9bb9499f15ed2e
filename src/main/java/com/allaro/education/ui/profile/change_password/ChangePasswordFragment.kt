package com.allaro.education.ui.profile.change_password

import androidx.fragment.app.t0_2
import app.changepassword.ui.ChangePasswordLoadingCollector
import app.changepassword.ui.ChangePasswordResultCollector
import app.changepassword.ui.ConfirmPasswordObserver
import app.base2.BaseFragment
import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.R
import coroutines.CoroutineLauncher
import app.ui.binding.ResetPasswordBinding

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel, ResetPasswordBinding>() {

    /**
     * Each collector runs in its own coroutine, so a collect that keeps suspending on one flow
     * cannot hold back the others.
     */
    override fun observeViewModel(viewLifecycleOwner: t0_2) {
        CoroutineLauncher.launch(this, true) {
            ChangePasswordLoadingCollector(this@ChangePasswordFragment).collect(viewModel.loading)
        }

        CoroutineLauncher.launch(this, true) {
            ConfirmPasswordObserver(this@ChangePasswordFragment).collect(viewModel.confirmPassword)
        }

        CoroutineLauncher.launch(this, true) {
            ChangePasswordResultCollector(this@ChangePasswordFragment).collect(viewModel.changePasswordResult)
        }
    }

    private val SCREEN_NAME = "ChangePasswordScreen"
    private val TAG = "ChangePasswordFragment"
    /**
     * This screen shares the "Profile" title with the other profile screens. Only the screen name
     * and tag are its own.
     */
    private val TITLE = "Profile"

    override val screenName: String
        get() = SCREEN_NAME
    override val logTag: String
        get() = TAG
    override val title: String
        get() = TITLE

    override fun getLayoutId(): Int = R.layout.fragment_change_password

    override fun setupViews() {
        binding!!.viewModel = viewModel
        binding!!.toolbar.setNavigationOnClickListener {
            // Back goes straight to the view model here, not through toolbarDelegate as on the
            // other profile screens.
            viewModel.onBackClicked()
        }
    }
}
