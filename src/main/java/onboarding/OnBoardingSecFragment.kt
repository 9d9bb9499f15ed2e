package onboarding

import androidx.fragment.app.t0_2
import app.base2.BaseFragment
import com.allaro.education.R
import components.ButtonState
import app.ui.binding.ActionButtonBinding

class OnBoardingSecFragment :
    BaseFragment<ButtonState, ActionButtonBinding>() {
    override fun navigateNext() {
        // Navigation goes through safeNavigate using the directions from getNavDirections.
        navController.safeNavigate(getNavDirections())
    }

    override val layoutId = R.layout.fragment_on_boarding_sec
    override val fragmentTag = "OnBoardingScreenSecFragment"
    override val screenName = "OnBoardingScreenSec"
    override val screenGroup = "OnBoardingSecScreens"

    /**
     * This screen needs no setup work on the owner.
     */
    override fun setUp(owner: t0_2) {}

}
