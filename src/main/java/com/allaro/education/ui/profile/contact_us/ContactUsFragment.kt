package com.allaro.education.ui.profile.contact_us

import androidx.fragment.app.t0_2
import app.base2.BaseFragment
import com.allaro.education.R
import app.dashboard.StudentDashboardPresenter
import app.ui.binding.ContactUsHeaderBinding

/**
 * The view model type is StudentDashboardPresenter, used here only for its toolbarDelegate back
 * action.
 */
class ContactUsFragment : BaseFragment<StudentDashboardPresenter, ContactUsHeaderBinding>(){
    private val TAG = "ContactUsFragment"
    private val TITLE = "ContactUS"
    private val SCREEN_NAME = "ContactUs"

    override val screenName: String
        get() = SCREEN_NAME
    override val logTag: String
        get() = TAG
    override val title: String
        get() = TITLE

    override fun getLayoutId(): Int  = R.layout.fragment_contact_us

    /**
     * No viewModel is assigned to this binding, unlike the other profile screens.
     */
    override fun setupViews() {
        binding!!.toolbar.setNavigationOnClickListener {
            viewModel.toolbarDelegate.onBackCicked()
        }
    }

    override fun observeViewModel(viewLifecycleOwner: t0_2) {

    }
}
