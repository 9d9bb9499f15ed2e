package app.splash

/** The no-internet dialog's Retry: checks the network again and hands the result to the splash. */
class NetworkDialogRetryCoroutine(
    private val viewModel: SplashViewModel
) {
    fun run() {
        viewModel.onNetworkDialogRetryClick()
    }
}
