/*
 * Shows profile details: setupViews binds ProfileViewModel to the toolbar form layout and sends
 * the toolbar's navigation button to the activity's back handling. It gives BaseFragment fixed
 * screen, log and page names and subscribes to no flows.
 */
package com.allaro.education.ui.profile

import androidx.lifecycle.LifecycleOwner
import app.base2.BaseFragment
import com.allaro.education.R
import app.ui.binding.ToolbarFormBinding
import profile.ProfileViewModel

class ProfileDetailsFragment : BaseFragment<ProfileViewModel, ToolbarFormBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val SCREEN_NAME="ProfileDetailsScreen"
    private val TAG="ProfileFragment"
    private val TITLE="Profile"

    override val screenName: String
        get() = SCREEN_NAME
    override val logTag: String
        get() = TAG
    override val pageName: String
        get() = TITLE

    override fun getLayoutId(): Int = R.layout.fragment_profile_details

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // Back goes through the activity, not the navigation controller, so back callbacks
        // registered with the activity still get the event.
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {

    }
}
