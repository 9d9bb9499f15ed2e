/*
 * Runs the splash screen: it starts a version check, listens to the view model's event channels
 * and routes each event to onboarding, authentication, main, screen navigation, a force update
 * dialog or closing the screen. It also shows or hides the progress bar from the network state
 * flow, and shows a no-internet dialog with a retry button. appUpdateHelper is created in
 * onFreshStart and used again in onResume and onDestroy. A notification bundle from the launching
 * intent is handed on to the navigation coroutines.
 */
package com.allaro.education.ui.splash

import android.view.View
import androidx.activity.addCallback
import appupdate.AppUpdateChecker
import appupdate.UpdateResultListener as StalledUpdateCallback
import app.base2.BaseActivity
import app.ui.binding.SplashBinding
import com.allaro.education.R
import kotlinx.coroutines.flow.collectLatest as collectWithCallback
import coroutines.launch
import app.splash.NavigateToOnBoardingCoroutine
import coroutines.launchWhenStarted
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.splash.CheckVersionAndNavigateCoroutine
import app.splash.NavigateToAuthenticationCoroutine
import app.splash.NavigateToMainCoroutine
import app.splash.NavigateToParticularScreenCoroutine
import app.splash.NavigateToScreensCoroutine
import app.splash.DismissDialogLambda as RetryClickListener
import app.splash.SplashViewModel
import app.splash.UpdateClickListener
import updatecheck.UpdateAvailability
import updatecheck.UpdateStateHolder
import com.google.android.play.core.appupdate.AppUpdateOptions as UpdateOptions
import app.ui.widgets.StandardDialog

/**
 * Splash screen of the app.
 *
 * Reacts to the navigation and update events of the SplashViewModel, shows the
 * force update and no internet dialogs and forwards notification launches.
 */
class SplashActivity : BaseActivity<SplashBinding, SplashViewModel>() {

    /**
     * Stays null until onFreshStart runs, so every later use goes through a null-safe call.
     */
    var appUpdateHelper: AppUpdateChecker? = null
    /**
     * Only the no-internet dialog is kept here; the force update dialog is never stored, so it
     * can't be dismissed through this field.
     */
    private var activeDialog: StandardDialog? = null

    override val screenName: String = "SplashActivity"

    override fun getLayoutResource(): Int
        = R.layout.activity_splash

    override fun handleApiLogout() {
        viewModel.dataManager.logoutCallFromUser()
    }

    /**
     * Each channel is drained with a for loop, so every event sent triggers its action once. A
     * failure is printed and then rethrown, which ends that loop.
     */
    override fun initObservers() {
        launchWhenStarted(true) {
            try {
                for (event in viewModel.loginNavigationChannel) {
                    navigateToAuthentication()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchWhenStarted(true) {
            try {
                for (event in viewModel.homeNavigationChannel) {
                    navigateToMain()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launch {
            try {
                for (event in viewModel.updateResultChannel) {
                    val model = viewModel
                    // This coroutine is launched on the view model rather than on the activity.
                    model.launch { NavigateToScreensCoroutine(model).run() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launch {
            try {
                for (event in viewModel.customUiUpdateChannel) {
                    showForceUpdateDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launch {
            try {
                for (event in viewModel.dismissChannel) {
                    // Closes any no-internet dialog first, then finishes the activity.
                    activeDialog?.dismiss()
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchWhenStarted(true) {
            viewModel.networkState.collectWithCallback { hasNetwork ->
                val progressBar: View = dataBinding.progressBar
                // The progress bar shows only while the network flag is true and is hidden while
                // offline.
                progressBar.visibility = if (hasNetwork) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onFreshStart() {
        // The Play Core update manager created here is given to the checker, and onResume and
        // onDestroy reach it through helper.appUpdateManager.
        val imageLoader = AppUpdateManagerFactory.create(this)
        appUpdateHelper = AppUpdateChecker(this, imageLoader)
        // Back presses are ignored on the splash screen
        onBackPressedDispatcher.addCallback(this) { }
        // The startup version check that leads to navigation runs only after the activity reaches
        // the started state.
        launchWhenStarted(true) { CheckVersionAndNavigateCoroutine(this@SplashActivity).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the checker's install state listener, when one is set, so the update manager
        // stops calling back into a destroyed activity.
        appUpdateHelper?.let { helper ->
            val listener = helper.installStateListener
            if (listener != null) {
                helper.appUpdateManager.unregisterListener(listener)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-check an available immediate update
        if (UpdateStateHolder.updateInfo.value?.isUpdateAvailable == true &&
            UpdateStateHolder.updateInfo.value?.updateType == UpdateAvailability.UpdateType.IMMEDIATE
        ) {
            // Runs only when the shared state reports an immediate update; it fetches fresh update
            // info and passes it to the callback along with the helper and options.
            appUpdateHelper?.let { helper ->
                val builder = UpdateOptions.newBuilder(1)
                builder.setAppUpdateType(1)
                val options = builder.build()
                val task = helper.appUpdateManager.appUpdateInfo
                val callback = StalledUpdateCallback(helper, options)
                task.addOnSuccessListener(callback)
            }
        }

        // Check if app was opened via notification
        val bundle = intent
        // The notification route runs only when extras exist, the is_from_notification flag is
        // true and the notificationBundle extra is present.
        if (null != bundle.extras) {
            if (bundle.getBooleanExtra("is_from_notification", false)) {
                val bundleExtra = intent.getBundleExtra("notificationBundle")
                if (bundleExtra != null) {
                    launch { NavigateToParticularScreenCoroutine(this@SplashActivity, bundleExtra).run() }
                }
            }
        }
    }

    private fun navigateToAuthentication() {
        // Onboarding runs while boarding isn't completed; otherwise authentication gets the
        // notification bundle, which may be null.
        launch {
            // The first run shows the onboarding, which then leads to authentication.
            if (!viewModel.dataManager.isBoardingCompleted()) NavigateToOnBoardingCoroutine(this@SplashActivity).run()
            else NavigateToAuthenticationCoroutine(this@SplashActivity, intent.getBundleExtra("notificationBundle")).run()
        }
    }

    private fun navigateToMain() {
        // The notificationBundle extra is passed on as it stands, and may be null.
        launch { NavigateToMainCoroutine(this@SplashActivity, intent.getBundleExtra("notificationBundle")).run() }
    }

    /**
     * The dialog can't be cancelled, so the update button is its only action.
     */
    fun showForceUpdateDialog() {
        val builder = StandardDialog.Builder(this).apply {
            title = getString(R.string.update_available_title)
            message = getString(R.string.force_update_available_message)
            cancelable = false
            setPositiveButton(getString(R.string.update), UpdateClickListener(this@SplashActivity))
        }
        StandardDialog(builder).show()
    }

    /**
     * When online, any dialog shown is closed and the view model's network flag is set to true.
     */
    fun handleNetworkState(online: Boolean) {
        if (online) {
            activeDialog?.dismiss()

            viewModel.mutableNetworkState.value = true
        } else {
            val mBuilder: StandardDialog.Builder = StandardDialog.Builder(this).apply {
                title = getString(R.string.no_internet_available_title)
                message = getString(R.string.no_internet_available_message)
                cancelable = false
                setPositiveButton(getString(R.string.retry), RetryClickListener(this@SplashActivity))
            }
            // The old dialog is dismissed before its reference is replaced, so repeated offline
            // calls don't stack dialogs that could no longer be closed.
            activeDialog?.dismiss()
            activeDialog = StandardDialog(mBuilder)
            activeDialog?.show()
            viewModel.mutableNetworkState.value = false
        }
    }
}
