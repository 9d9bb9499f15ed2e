/*
 * Sets up process-wide services when the application starts and reports foreground and background
 * changes as analytics events. onCreate plants logging, initializes Firebase, routes RxJava errors
 * to ErrorLogger, observes the process lifecycle and registers the injected connectivity observer.
 * The analytics tracker is resolved on an IO coroutine before the subclass's initSession runs.
 * Until then the tracker is null, and lifecycle events are skipped without being sent. Start, stop
 * and destroy send the same attributes with a different userActionArea, and start also resets the
 * connection pool.
 */
package com.solralor.base.app

import analytics.AppAnalyticsTracker
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import application.BaseApplication
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logout.AppDependencies
import app.network.NetworkConnectivityObserver
import app.base.utils.scope
import com.google.firebase.FirebaseApp
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

abstract class BaseApp : BaseApplication(), LifecycleEventObserver {


    @Inject
    lateinit var dataManager: AppDependencies

    @Inject
    lateinit var networkConnectivityObserver: NetworkConnectivityObserver

    /**
     * Null until the IO coroutine in onCreate resolves it. onStateChanged uses safe calls, so
     * events that arrive earlier are dropped.
     */
    var analyticsTracker: AppAnalyticsTracker? = null

    @Inject
    lateinit var analyticsTrackerLazy: Lazy<AppAnalyticsTracker>

    override fun onCreate() {
        super.onCreate()
        Timber.e("Base:App:onCreate - BaseApp")
        Timber.plant(AppLogTree())
        FirebaseApp.initializeApp(this)
        RxJavaPlugins.setErrorHandler { ErrorLogger(it) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Lazy.get runs off the main thread, so creating the tracker does not block onCreate.
        // initSession starts only after the tracker is resolved in this same coroutine.
        scope.launch(Dispatchers.IO) {
            analyticsTracker = analyticsTrackerLazy.get()
            val tracker: AppAnalyticsTracker = analyticsTrackerLazy.get()
            initSession()
        }

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .build()
        // Requires the ACCESS_NETWORK_STATE permission; without it this call throws
        // SecurityException.
        connectivityManager.registerNetworkCallback(networkRequest, networkConnectivityObserver)
    }

    abstract suspend fun initSession()


    /**
     * Events come from ProcessLifecycleOwner, so ON_START means the app came to the foreground and
     * ON_STOP, sent after a short delay, means it went to the background.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                analyticsTracker?.apply {
                    // buildBaseAttributes returns a mutable map that each branch fills before
                    // sending it.
                    val attributes = buildBaseAttributes()
                    attributes["eventType"] = "userAction"
                    attributes["userActionKey"] =
                        "appAction"
                    attributes["userNavigationKey"] =
                        "navigation"
                    attributes["userActionArea"] =
                        "appOpen"
                    attributes["validationError"] = "success"
                    sendToPinpoint("appAction", attributes)
                }
                // Runs on IO each time the app returns to the foreground.
                scope.launch(Dispatchers.IO) {
                    dataManager.resetConnectionPool()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                analyticsTracker?.apply {
                    val attributes = buildBaseAttributes()
                    attributes["eventType"] = "userAction"
                    attributes["userActionKey"] =
                        "appAction"
                    attributes["userNavigationKey"] =
                        "navigation"
                    attributes["userActionArea"] =
                        "appBackgrounded"
                    attributes["validationError"] = "success"
                    sendToPinpoint("appAction", attributes)
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                analyticsTracker?.apply {
                    val attributes = buildBaseAttributes()
                    attributes["eventType"] = "userAction"
                    attributes["userActionKey"] =
                        "appAction"
                    attributes["userNavigationKey"] =
                        "navigation"
                    attributes["userActionArea"] = "appClose"
                    attributes["validationError"] = "success"
                    sendToPinpoint("appAction", attributes)
                }
            }

            else -> {}
        }
    }
}
