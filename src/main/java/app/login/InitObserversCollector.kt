/*
 * Shows login validation errors: invoke collects errorStringFlow and passes each string to a new
 * ErrorCollector, which writes it under one input layout and clears the other.
 */
package app.login

import app.ui.binding.ExamFormBinding
import com.allaro.education.ui.authentication.login.LoginFragment

class InitObserversCollector(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.errorStringFlow.collect { ErrorCollector(fragment)(it) }
    }

    class ErrorCollector(private val fragment: LoginFragment) {

        suspend operator fun invoke(it: String) {
            val str = it
            // Case is ignored, so "Password" is shown on nameLayout, and any other text goes to
            // emailLayout.
            if (str.equals("password", ignoreCase = true)) {
                (fragment.binding as ExamFormBinding).emailLayout.error = ""
                (fragment.binding as ExamFormBinding).nameLayout.error = str
            } else {
                (fragment.binding as ExamFormBinding).emailLayout.error = str
                (fragment.binding as ExamFormBinding).nameLayout.error = ""
            }
        }
    }
}
