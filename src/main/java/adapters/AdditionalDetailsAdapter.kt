/*
 * Supplies the three sign-up step pages to a ViewPager2. A new fragment is built each time the
 * pager asks for a position, and FragmentStateAdapter keeps and restores their state.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.school.detail.SchoolDetailFragment
import app.signup.personaldetail.PersonalDetailFragment
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment

/**
 * The sign-up pages of AdditionalDetailsMainFragment, in step order: personal details, school
 * details, password.
 */
class AdditionalDetailsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 3

    /**
     * Any position other than 0 or 1, including one out of range, yields the password page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PersonalDetailFragment()
        1 -> SchoolDetailFragment()
        else -> CreatePasswordFragment()
    }
}
