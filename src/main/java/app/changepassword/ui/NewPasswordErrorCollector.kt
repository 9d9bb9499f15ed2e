/*
 * Sets the new-password layout's error to the given value; the binding cast fails unless it is a
 * ResetPasswordBinding.
 */
package app.changepassword.ui

import app.ui.binding.ResetPasswordBinding
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class NewPasswordErrorCollector (private val fragment: ChangePasswordFragment){
    suspend fun collect(value:String?){
        (fragment.binding as ResetPasswordBinding).newPasswordLayout.error= value
    }
}
