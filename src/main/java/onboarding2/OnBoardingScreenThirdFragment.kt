package onboarding2

import androidx.fragment.app.t0_2
import app.base2.BaseFragment
import binding.OnboardingBinding
import com.allaro.education.R
import onboarding.ButtonState

class OnBoardingScreenThirdFragment : BaseFragment<ButtonState, OnboardingBinding>() {
    override fun getScreenName(): String = "OnBoardingThirdScreens"

    override fun getEventName(): String = "OnBoardingScreenThird"

    override fun getFragmentTag(): String = "OnBoardingScreenThirdFragment"
    override fun loadData() {
        // Binds the view model to the layout so data-binding expressions in
        // fragment_on_boarding_third can read it.
        dataBinding.viewModel = viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_on_boarding_third
    }

    override fun onPostSetup(host: t0_2) {

    }
}
