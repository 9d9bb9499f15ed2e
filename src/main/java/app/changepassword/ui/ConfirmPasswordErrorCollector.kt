/*
 * Sets the confirm-password layout's error to the given value, passing null through unchanged.
 */
package app.changepassword.ui

import app.ui.binding.ResetPasswordBinding
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class ConfirmPasswordErrorCollector  (private val fragment: ChangePasswordFragment){
    suspend fun collect(value:String?){
        (fragment.binding as ResetPasswordBinding).rePasswordLayout.error= value
    }
}
