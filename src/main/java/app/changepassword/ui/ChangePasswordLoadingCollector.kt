/*
 * Collects the view model's password error flow and shows each emitted value as the error on the
 * new-password field, suspending for as long as the flow is collected.
 */
package app.changepassword.ui

import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class ChangePasswordLoadingCollector  (private val fragment: ChangePasswordFragment){
    suspend fun execute(){
        (fragment.viewModel as ChangePasswordViewModel).passwordError.collect {
            NewPasswordErrorCollector(fragment).collect(it)
        }
    }
}
