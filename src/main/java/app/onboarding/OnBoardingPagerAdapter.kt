/*
 * Supplies a fixed set of three onboarding pages to a ViewPager2 and creates each page's fragment
 * on demand by position.
 */
package app.onboarding

import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base2.BaseFragment
import com.allaro.education.ui.onboarding.OnBoardingActivity
import onboarding.OnBoardingSecFragment
import onboarding2.OnBoardingScreenThirdFragment
import onboarding3.OnBoardingFirstFragment

class OnBoardingPagerAdapter(activity: OnBoardingActivity) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Positions 0 and 1 map to their own fragments; any other position, including 2, gets the
     * third screen.
     */
    override fun createFragment(position: Int): BaseFragment<*, *>{

        return when(position){
            0 -> OnBoardingFirstFragment()
            1 -> OnBoardingSecFragment()
            else -> OnBoardingScreenThirdFragment()
        }

    }

}
