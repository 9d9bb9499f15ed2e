package onboarding3

import androidx.lifecycle.LifecycleOwner
import app.base2.BaseFragment
import app.onboarding.viewmodel.OnBoardingViewModel
import app.ui.binding.ActionButtonBinding
import com.allaro.education.R

/** The onboarding's first page; its Next and Skip buttons call the shared view model. */
class OnBoardingFirstFragment : BaseFragment<OnBoardingViewModel, ActionButtonBinding>() {
    override fun getLayoutId() = R.layout.fragment_on_boarding_first
    override val logTag = "OnBoardingScreenFirstFragment"
    override val screenName = "OnBoardingScreenFirst"

    override fun setupViews() {
        dataBinding.setButtonModel(viewModel)
    }

    override fun observeViewModel(owner: LifecycleOwner) {}
}
