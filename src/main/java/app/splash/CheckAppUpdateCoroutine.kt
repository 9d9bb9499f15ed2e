package app.splash

import appupdate.AppUpdateChecker

/** Checks the app's version with the backend (and Play), then lets the splash route on. */
class CheckAppUpdateCoroutine(
    private val viewModel: SplashViewModel,
    private val appUpdateChecker: AppUpdateChecker
) {
    fun run() {
        viewModel.checkAppUpdate(appUpdateChecker)
    }
}
