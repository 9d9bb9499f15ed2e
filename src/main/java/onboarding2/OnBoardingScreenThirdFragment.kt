/*
 * Fragment for the third onboarding screen: BaseFragment supplies the view model and binding, and
 * this class only wires the view model into its layout and observes nothing.
 */
package onboarding2

import androidx.lifecycle.LifecycleOwner
import app.base2.BaseFragment
import app.ui.binding.OnboardingBinding2 as OnboardingBinding
import com.allaro.education.R
import app.onboarding.viewmodel.OnBoardingViewModel as ButtonState

class OnBoardingScreenThirdFragment : BaseFragment<ButtonState, OnboardingBinding>() {
    override val screenName: String = "OnBoardingThirdScreens"

    override val pageName: String = "OnBoardingScreenThird"

    override val logTag: String = "OnBoardingScreenThirdFragment"
    override fun setupViews() {
        // Hands the view model to the layout so its binding expressions can read it.
        dataBinding.viewModel = viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_on_boarding_third
    }

    override fun observeViewModel(host: LifecycleOwner) {

    }
}
