package app.changepassword.ui

import app.coroutines.CoroutineLauncher
import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class ConfirmPasswordObserver (private val fragment: ChangePasswordFragment){
    suspend fun execute(){
        // Each confirmPasswordError value, null included, is written to the repeat-password layout
        // by a fresh collector.
        CoroutineLauncher.collectFlow ((fragment.getViewModel() as ChangePasswordViewModel).confirmPasswordError) {
            ConfirmPasswordErrorCollector(fragment).collect(it)
        }
    }
}
