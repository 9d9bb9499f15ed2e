/*
 * Mirrors each currentStep value from the view model onto the ViewPager's selected page,
 * suspending while it collects.
 */
package signup.additionaldetails

import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AdditionalDetailsMainFragment.initObserversCoroutine() {
    viewModel.currentStep.collectLatest { page ->
        binding.viewPager.currentItem = page
    }
}
