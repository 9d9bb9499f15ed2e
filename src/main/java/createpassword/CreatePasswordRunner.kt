/*
 * When invoked, passes the current password value to the view model's repository.
 */
package createpassword

import kotlinx.coroutines.CoroutineScope

class CreatePasswordRunner(
    private val viewModel: CreatePasswordViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // With no repository set, nothing is sent.
        viewModel.repository?.accept (
            viewModel.passwordState.value
        )
    }
}
