package signup.additionaldetails

import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment

// On the first page go back to the mobile number screen, otherwise step back one page.
internal suspend fun AdditionalDetailsMainFragment.handleBackPressCoroutine() {
    if (binding.viewPager.currentItem == 0) {
        val navController = findNavController()
        // With inclusive false, enterMobileNoFragment stays on the stack and becomes the visible
        // screen.
        navController.popBackStack(R.id.enterMobileNoFragment, false)
    } else {
        // The pager moves through the currentStep collector, not by setting currentItem here.
        viewModel.currentStep.value = binding.viewPager.currentItem - 1
    }
}
