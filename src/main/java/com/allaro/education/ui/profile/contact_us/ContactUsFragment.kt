/*
 * Shows the contact-us layout with a toolbar whose navigation button pops the navigation back
 * stack. It reports fixed screen, log and page names and starts no observers.
 */
package com.allaro.education.ui.profile.contact_us

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.allaro.education.R
import app.dashboard.StudentDashboardPresenter
import app.ui.binding.ContactUsHeaderBinding

/**
 * The view model type is StudentDashboardPresenter; the screen itself only shows static rows.
 */
class ContactUsFragment : BaseFragment<StudentDashboardPresenter, ContactUsHeaderBinding>(){

    companion object {
        const val DEFAULT_VALUE = 0
    }
    private val TAG = "ContactUsFragment"
    private val TITLE = "ContactUS"
    private val SCREEN_NAME = "ContactUs"

    override val screenName: String
        get() = SCREEN_NAME
    override val logTag: String
        get() = TAG
    override val pageName: String
        get() = TITLE

    override fun getLayoutId(): Int  = R.layout.fragment_contact_us

    override fun setupViews() {
        // This fragment sets no view model on the binding, unlike the other profile screens; the
        // toolbar button is the only thing setupViews wires.
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Left empty, so this screen collects nothing from its view model.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {

    }
}
