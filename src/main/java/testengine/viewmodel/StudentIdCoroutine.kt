/*
 * Suspends to fetch the admission number through the view model's data manager.
 */
package testengine.viewmodel

suspend fun studentIdCoroutine(viewModel: TestEngineFragmentViewModel): Any? {
	return viewModel.dataManager.getAdmissionNumber()
}
