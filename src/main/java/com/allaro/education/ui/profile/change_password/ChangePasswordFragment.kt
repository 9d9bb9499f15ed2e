/*
 * Runs the change-password screen. setupViews binds ChangePasswordViewModel to the reset-password
 * layout and wires the toolbar's up button. observeViewModel starts three collectors, each built
 * with this fragment and run in its own CoroutineLauncher coroutine.
 */
package com.allaro.education.ui.profile.change_password

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.changepassword.ui.ChangePasswordLoadingCollector
import app.changepassword.ui.ChangePasswordResultCollector
import app.changepassword.ui.ConfirmPasswordObserver
import app.base2.BaseFragment
import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.R
import coroutines.CoroutineLauncher
import app.ui.binding.ResetPasswordBinding

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel, ResetPasswordBinding>() {

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Each collector gets a separate launch, so the three run side by side. If they shared one
        // coroutine, an execute that never returns would stop the ones after it from starting.
        CoroutineLauncher.launch(this, true) {
            ChangePasswordLoadingCollector(this@ChangePasswordFragment).execute()
        }

        CoroutineLauncher.launch(this, true) {
            ConfirmPasswordObserver(this@ChangePasswordFragment).execute()
        }

        CoroutineLauncher.launch(this, true) {
            ChangePasswordResultCollector(this@ChangePasswordFragment).execute()
        }
    }

    private val SCREEN_NAME = "ChangePasswordScreen"
    private val TAG = "ChangePasswordFragment"
    private val TITLE = "Profile"

    override val screenName: String
        get() = SCREEN_NAME
    override val logTag: String
        get() = TAG
    override val pageName: String
        get() = TITLE

    override fun getLayoutId(): Int = R.layout.fragment_change_password

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // This pops the navigation back stack rather than calling the activity's back handling as
        // ProfileDetailsFragment does.
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }
}
