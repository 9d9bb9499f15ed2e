package app.changepassword.ui

import app.coroutines.CoroutineLauncher
import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class ChangePasswordLoadingCollector  (private val fragment: ChangePasswordFragment){
    suspend fun execute(){
        // Writes each passwordError value, null included, onto the new password field through a
        // fresh collector.
        CoroutineLauncher.collectFlow ((fragment.getViewModel() as ChangePasswordViewModel).passwordError) {
            NewPasswordErrorCollector(fragment).collect(it)
        }
    }
}
