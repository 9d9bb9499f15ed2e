/*
 * Navigates to the success screen once for each item in the view model's resetEvents. Each
 * navigation pairs that response with this screen's isResetPasswordEvent argument.
 */
package createpassword

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment

class RegisterResultCollector(
    private val fragment: CreatePasswordFragment
) {
    suspend operator fun invoke() {
        try {
            // Each item builds a fresh action, so two items lead to two navigations.
            for (response in fragment.viewModel.resetEvents) {
                val action =
                    ActionCreatePasswordFragmentToSuccessFragment(
                        response,
                        fragment.args.isResetPasswordEvent

                    )
                fragment.findNavController()
                    .navigate(action)
            }
        }catch (e:Exception){
            // The exception is printed and then rethrown. Any failure, including a coroutine
            // cancellation, still reaches the caller.
            e.printStackTrace()
            throw e
        }
    }
}
