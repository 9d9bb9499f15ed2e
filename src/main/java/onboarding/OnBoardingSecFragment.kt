/*
 * Shows the second onboarding screen from fragment_on_boarding_sec through ActionButtonBinding and
 * gives the layout this fragment's view model.
 */
package onboarding

import androidx.lifecycle.LifecycleOwner
import app.base2.BaseFragment
import com.allaro.education.R
import app.onboarding.viewmodel.OnBoardingViewModel as ButtonState
import app.ui.binding.ActionButtonBinding

/**
 * ButtonState is OnBoardingViewModel, imported under another name.
 */
class OnBoardingSecFragment :
    BaseFragment<ButtonState, ActionButtonBinding>() {
    override fun setupViews() {
        // The Next and Skip buttons call the shared view model.
        dataBinding.setButtonModel(viewModel)
    }

    override fun getLayoutId() = R.layout.fragment_on_boarding_sec
    override val logTag = "OnBoardingScreenSecFragment"
    override val screenName = "OnBoardingScreenSec"
    override val pageName = "OnBoardingSecScreens"

    /**
     * Nothing is observed here; the screen only forwards button actions.
     */
    override fun observeViewModel(owner: LifecycleOwner) {}

}
