/*
 * Collects the view model's confirm-password error flow and hands every value to
 * ConfirmPasswordErrorCollector, which writes it to the confirm-password field.
 */
package app.changepassword.ui

import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class ConfirmPasswordObserver (private val fragment: ChangePasswordFragment){
    suspend fun execute(){
        (fragment.viewModel as ChangePasswordViewModel).confirmPasswordError.collect {
            ConfirmPasswordErrorCollector(fragment).collect(it)
        }
    }
}
