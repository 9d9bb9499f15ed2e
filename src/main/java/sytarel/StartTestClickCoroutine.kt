/*
 * Fetches proceed status through the start view model, inside its default loading wrapper.
 */
package sytarel

import app.base.utils.withLoadingDefault

class StartTestClickCoroutine(
    private val viewModel: SytarelStartViewModel
) {

    suspend fun start() {

        viewModel.withLoadingDefault {
            viewModel.fetchProceedStatusFromApi()
        }
    }
}
