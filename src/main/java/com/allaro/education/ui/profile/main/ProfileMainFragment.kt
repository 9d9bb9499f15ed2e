package com.allaro.education.ui.profile.main

import androidx.fragment.app.t0_2
import app.profile.observers.ChangePasswordObserver
import app.profile.observers.ContactUsObserver
import app.profile.observers.LogoutObserver
import app.profile.observers.OrderHistoryObserver
import app.profile.observers.ProfileDetailsObserver
import app.profile.observers.ProfileObserverCoroutine
import app.profile.observers.RateAppObserver
import app.profile.observers.WebViewObserver
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.CoroutineLauncher
import app.ui.binding.ItemGridBinding
import app.profile.main.ProfileMainViewModel

class ProfileMainFragment : BaseFragment<ProfileMainViewModel, ItemGridBinding>() {


    /**
     * The getters read the vals at the end of the class on each call, not at declaration, so those
     * vals can stay where they are.
     */
    override val screenName: String
        get() = SCREEN_NAME

    override val logTag: String
        get() = TAG

    override val title: String
        get() = TITLE

    override fun getLayoutId(): Int = R.layout.fragment_profile_main

    override fun setupViews() {
        // The safe call skips the assignment when binding is null, but binding!! on the next line
        // then throws.
        binding?.viewModel = viewModel
        binding!!.icon.setOnClickListener {
            viewModel.onToggleClicked()
        }
    }


    /**
     * Eight flows each get their own coroutine, so a collect that never returns cannot block the
     * rest. New flows should be added as separate launches.
     */
    override fun observeViewModel(viewLifecycleOwner: t0_2) {
        CoroutineLauncher.launch(this, true) {
            ProfileDetailsObserver(this@ProfileMainFragment).collect(viewModel.viewAllClick)
        }
        CoroutineLauncher.launch(this, true) {
            ChangePasswordObserver(this@ProfileMainFragment).collect(viewModel.changePasswordClick)
        }
        CoroutineLauncher.launch(this, true) {
            OrderHistoryObserver(this@ProfileMainFragment).collect(viewModel.viewOrderHistory)
        }

        CoroutineLauncher.launch(this, true) {
            LogoutObserver(this@ProfileMainFragment).collect(viewModel.logout)
        }
        CoroutineLauncher.launch(this, true) {
            WebViewObserver(this@ProfileMainFragment).collect(viewModel.viewWebView)
        }
        CoroutineLauncher.launch(this, true) {
            ContactUsObserver(this@ProfileMainFragment).collect(viewModel.contactUs)
        }
        CoroutineLauncher.launch(this, true) {
            RateAppObserver(this@ProfileMainFragment).collect(viewModel.rateApp)
        }

        CoroutineLauncher.launch(this, true) {
            ProfileObserverCoroutine(this@ProfileMainFragment).collect(viewModel.profile)
        }
    }

    private val SCREEN_NAME="ProfileMainScreen"
    private val TAG= "ProfileMainFragment"
    private val TITLE = "Profile"
}
