package app.splash

/** Routes to onboarding/authentication or to the main screen once the version check is done. */
class NavigateToScreensCoroutine(
    private val viewModel: SplashViewModel
) {
    fun run() {
        viewModel.navigateToScreens()
    }
}
