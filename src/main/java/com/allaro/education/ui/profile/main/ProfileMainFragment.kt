/*
 * Builds the profile menu screen. ProfileMainViewModel is bound to the grid layout, and the
 * binding's icon pops the navigation back stack. observeViewModel starts seven observer classes,
 * each constructed with this fragment and run through observe(), plus the ProfileObserverCoroutine
 * extension on the fragment. Each runs in a separate CoroutineLauncher coroutine. The names handed
 * to BaseFragment come from private properties declared at the bottom of the class.
 */
package com.allaro.education.ui.profile.main

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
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


    override val screenName: String
        get() = SCREEN_NAME

    override val logTag: String
        get() = TAG

    override val pageName: String
        get() = TITLE

    override fun getLayoutId(): Int = R.layout.fragment_profile_main

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // The icon, not a toolbar navigation button, acts as the up button on this screen.
        binding!!.icon.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    /**
     * Eight observers each get their own coroutine, so a collect that never returns cannot block the
     * rest. New flows should be added as separate launches.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        CoroutineLauncher.launch(this, true) {
            ProfileDetailsObserver(this@ProfileMainFragment).observe()
        }
        CoroutineLauncher.launch(this, true) {
            ChangePasswordObserver(this@ProfileMainFragment).observe()
        }
        CoroutineLauncher.launch(this, true) {
            OrderHistoryObserver(this@ProfileMainFragment).observe()
        }

        CoroutineLauncher.launch(this, true) {
            LogoutObserver(this@ProfileMainFragment).observe()
        }
        CoroutineLauncher.launch(this, true) {
            WebViewObserver(this@ProfileMainFragment).observe()
        }
        CoroutineLauncher.launch(this, true) {
            ContactUsObserver(this@ProfileMainFragment).observe()
        }
        CoroutineLauncher.launch(this, true) {
            RateAppObserver(this@ProfileMainFragment).observe()
        }

        CoroutineLauncher.launch(this, true) {
            // ProfileObserverCoroutine is called as an extension on the fragment instead of
            // through a constructed observer object, so the fragment is its receiver and it takes
            // no argument.
            this@ProfileMainFragment.ProfileObserverCoroutine()
        }
    }

    /**
     * These supply the screen, log and page names returned by the getters above; the page name is
     * the same one the other profile screens use.
     */
    private val SCREEN_NAME="ProfileMainScreen"
    private val TAG= "ProfileMainFragment"
    private val TITLE = "Profile"
}
