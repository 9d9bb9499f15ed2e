/*
 * Base for data-bound screens that puts injection, screen security, theme, loading dialog and
 * logout handling into one creation sequence. onCreate injects dependencies and sets or clears
 * FLAG_SECURE. It then starts coroutine collectors on the view model's theme, loading, logout,
 * finish and refresh streams. After that it inflates the layout binding, either restarts the app
 * (when state was saved) or calls onFreshStart, and finally calls initObservers. Every logout
 * stream ends in navigateToLogin, which picks a login screen by logout source or hands API logouts
 * to the subclass.
 */
package app.base2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.EventAttributeKey
import analytics.AppAnalyticsTracker
import com.allaro.education.R
import com.google.firebase.analytics.FirebaseAnalytics
import coroutines.CoroutineLauncher
import dagger.android.AndroidInjection
import core.CoreActivity
import javax.inject.Inject
import javax.inject.Named
import logout.LogoutController.LogoutSource as LogoutType
import utils.Logger
import utils.Logger as AppLogger

/**
 * viewModel and dataBinding are lateinit; the collectors started in onCreate read viewModel, so
 * reading it before it is set throws.
 */
abstract class BaseActivity<Binding : ViewDataBinding, VM : BaseViewModel> : CoreActivity() {

    private val isTablet by lazy { resources.getBoolean(R.bool.isTablet) }

    private val isLandscape by lazy { resources.getBoolean(R.bool.isLandscape) }

    /**
     * Both size flags read the same integer resource, so at most one of them is true at a time.
     */
    private val isTabletSizeOne by lazy { resources.getInteger(R.integer.tablet_size) == 1 }

    private val isTabletSizeTwo by lazy { resources.getInteger(R.integer.tablet_size) == 2 }


    /**
     * Empty unless overridden; it is called from onResume, not from onCreate.
     */
    open fun onCreateHook() {
    }

    abstract fun onFreshStart()

    lateinit var viewModel: VM
    lateinit var dataBinding: Binding

    /**
     * The same binding as [dataBinding].
     */
    val binding: Binding
        get() = dataBinding

    var pendingDeepLink: String = ""

    @LayoutRes
    abstract fun getLayoutResource(): Int
    /**
     * Called by navigateToLogin for FROM_API logouts in place of any navigation done in this
     * class.
     */
    abstract fun handleApiLogout()

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Intent action strings supplied by injection; both login intents are built from these
     * actions.
     */
    @Inject
    @field:Named("multipleLoginScreenName")
    lateinit var multipleLoginScreenName: String

    @Inject
    @field:Named("loginScreenName")
    lateinit var loginScreenName: String

    /**
     * User and deep-link logouts go to the multiple-login screen, and a user click goes to the
     * plain login screen in a cleared task. API logouts go to handleApiLogout, and any other
     * source does nothing.
     */
    fun navigateToLogin(logoutType: LogoutType) {
        Logger.debug("navigateToLogin","aslkdfjaskldjf")
        Logger.log("logoutType :\t " + logoutType)
        when (logoutType) {

            LogoutType.FROM_USER -> {
                navigateToMultipleLogin()

            }
            LogoutType.FROM_USER_CLICK -> {
                viewModel.dataManager.resetLogoutChannel()
                // setPackage limits the action-based intent to components of this app.
                val printIntent = Intent(loginScreenName).setPackage(application.packageName)
                printIntent.apply {
                    // Assigning flags replaces earlier ones; CLEAR_TASK with NEW_TASK makes the
                    // login screen the only activity in a fresh task.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(printIntent)
                finish()
                printIntent.replaceExtras(null as Bundle?)

                analyticsTracker.sendLogoutEvent()
            }
            LogoutType.FROM_DEEPLINK -> {
                navigateToMultipleLogin()
            }
            LogoutType.FROM_API -> {
                handleApiLogout()
            }
            else -> {
            }
        }
    }

    /**
     * Adds deepLinkURL only when deeplink is non-null; both calls in navigateToLogin use the
     * default null.
     */
    private fun navigateToMultipleLogin(deeplink: String? = null) {
        viewModel.dataManager.resetLogoutChannel()


        val printIntent = Intent(multipleLoginScreenName)
            .putExtra("isMultipleLogin", true)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).setPackage(application.packageName)
        deeplink?.let {
            printIntent.putExtra("deepLinkURL", it)
        }
        // This assignment overwrites the SINGLE_TOP flag added above, so the intent carries only
        // CLEAR_TASK and NEW_TASK.
        printIntent.apply {

            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(printIntent)
        // Finishes this activity and the activities below it in the task that share its affinity.
        finishAffinity()
        analyticsTracker.sendLogoutEvent()
    }

    abstract fun initObservers()
    abstract val screenName: String
    private var progressDialog: Dialog? = null

    companion object {
        /**
         * Shared by all instances; trackEvent reads featureName when an event asks for a dynamic
         * feature name.
         */
        var logTag: String ?= null
        internal var featureName: String ?= null

    }

    /**
     * When false, super.onCreate receives null, so the framework restores no saved fragment or
     * view state.
     */
    open fun isRestoreEnabled() = false

    open fun shouldSecureScreen() = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected first: the hooks below and subclasses' checks read viewModel before super.onCreate.
        AndroidInjection.inject(this)

        if (shouldSecureScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        Logger.attach(this)
        // Only the framework restore depends on this; savedInstanceState itself is still checked
        // below to decide on a restart.
        super.onCreate(if (isRestoreEnabled()) savedInstanceState else null)

        AppLogger.e("Base:onCreate - $screenName")

        // Maps each theme value to a night mode by comparing it with the first three entries of
        // theme_values; a value matching none leaves the mode unchanged. For the third entry,
        // Android 10 (Q) and later follow the system setting, and older versions follow battery
        // saver.
        CoroutineLauncher.launchWhenCreated(this, true) {

            viewModel.appThemeFlow.collect{ theme ->
                val themes = this@BaseActivity.resources.getStringArray(R.array.theme_values)
                    when (theme) {
                        themes[0] -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                        themes[1] -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        }
                        themes[2] -> {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                                delegate.applyDayNight()
                            } else {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                                delegate.applyDayNight()
                            }
                        }
                    }
            }
        }

        // Each true value builds a fresh dialog and each false dismisses it.
        CoroutineLauncher.launchWherever(this, true) {
            viewModel.loadingFlow.collect{ isLoading ->
                if (isLoading)
                    showProgressDialog()
                else dismissProgressDialog()
            }
        }


        Logger.debug("setUpNavigateToLoginScreen","aslkdfjaskldjf")
        CoroutineLauncher.launchWherever(this, true) {
            viewModel.logoutType.collect {
                navigateToLogin(it)
            }
        }

        // Waits for a single value from the event channel, then finishes this activity; the
        // coroutine ends after that one receive.
        CoroutineLauncher.launch(this, null) {
                viewModel.eventChannelReceive.receive()
                finish()
        }

        Logger.debug("clearDataAndMoveToLoginScreen","aslkdfjaskldjf")
        CoroutineLauncher.launch(this, null) {
                // The view model logs out first, then navigation uses the same logout source.
                viewModel.logoutUserFlow.collect {
                    Logger.log("logoutEventFromSharedPreference\t $it")
                    viewModel.logout(it)
                    navigateToLogin(it)
                }
        }

        // Refreshes the view model on each true value; false values are ignored.
        CoroutineLauncher.launchWherever(this, true) {
            viewModel.dataManager.refreshAPIDataFlow.collect {
                if (it)
                viewModel.refresh()
            }
        }

        // Rethrows inflation failures with the screen name as the message, so the crash identifies
        // the screen.
        try {
            dataBinding = DataBindingUtil.setContentView(this, getLayoutResource())
        } catch (e: Exception) {
            throw RuntimeException(screenName, e)
        }

        // Lets bindings in the layout observe LiveData with this activity's lifecycle.
        dataBinding.lifecycleOwner = this



        if (savedInstanceState != null) {
            // Restored state is not used: restart the app from its launch activity
            finishAffinity()
            val intent = Intent(baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }else{
            onFreshStart()
        }
        // Runs in both branches, after onFreshStart on a fresh start.
        initObservers()
    }



    fun dismissProgressDialog() {
        // Dismisses the dialog but keeps the reference; showProgressDialog replaces it on the next
        // call.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
    fun showProgressDialog() {
        dismissProgressDialog()
        // While finishing, the field becomes null and no dialog is shown.
        progressDialog = if (isFinishing) {
            null
        } else {
            Dialog(this@BaseActivity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Not cancelable, so only dismissProgressDialog hides it.
                setCancelable(false)
                setContentView(R.layout.layout_progress_dialog)
                show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button is handled as back, which also logs the onBackPressed analytics
        // event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun trackEvent(
        eventName: String,
        map: Map<EventAttributeKey, Any>
    ) {
        // If feature_name is the literal "dynamic", it is swapped for the companion featureName.
        // For example, {feature_name: dynamic} with featureName "quiz" sends {feature_name: quiz}.
        // If featureName is null, the elvis returns and no event is sent.
        var eventMap = map
        if (eventMap[EventAttributeKey("feature_name")] == "dynamic") {
            val mutableMap = eventMap.toMutableMap()
            mutableMap[EventAttributeKey("feature_name")] = featureName?: return
            eventMap = mutableMap
        }
        analyticsTracker.sendEvent(eventName, eventMap)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after the back navigation, with this screen's name as currentScreen.
        firebaseAnalytics.logEvent(
            "onBackPressed",
            bundleOf(

                "currentScreen" to this@BaseActivity.screenName
            )
        )
    }

    override fun onPause() {
        super.onPause()
        AppLogger.e("Base:onPause - $screenName")
    }

    /**
     * The getInt default of 1 means a missing AUTO_TIME setting counts as automatic time on, so
     * onCreateHook runs only when the setting is explicitly 0.
     */
    override fun onResume() {
        super.onResume()

        SystemClock.elapsedRealtime()
        AppLogger.e("Base:onResume - $screenName")
        // Screens that rely on the device clock (onCreateHook) stop while automatic time is off.
        if (Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 1) == 0) onCreateHook()
    }


}
