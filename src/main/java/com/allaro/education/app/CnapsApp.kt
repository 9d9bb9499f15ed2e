/*
 * Builds the application's dependency graph, gives WorkManager a configuration whose worker
 * factory comes from injection, and starts crash reporting in the background at launch.
 * createAppComponent hands the module instances and the application itself to the component.
 * WorkManager later reads the injected worker factory when it asks getWorkManagerConfiguration for
 * its setup.
 */
package com.allaro.education.app

import android.util.Log

import app.di.HttpModule
import androidx.work.Configuration

import app.base.utils.scope as applicationScope

import app.injection.AppComponent as AppComponentImpl

import app.startup.CnapsStartupCallback
import app.startup.initializeCrashlytics

import app.worker.DelegatingWorkerFactory as DaggerAwareWorkerFactory

import app.di.AwsModule

import app.di.ApiModule

import com.allaro.datamanager.di.DataManagerModule
import com.solralor.base.app.BaseApp

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.di.ProvidersModule
import kotlinx.coroutines.Dispatchers

import app.di.NetworkModule

class CnapsApp : BaseApp(), Configuration.Provider {

    @Inject
    lateinit var daggerAwareWorkerFactory: DaggerAwareWorkerFactory

    /**
     * Reads the lateinit factory, so this must only be called after injection has filled it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(daggerAwareWorkerFactory)
            .build()

    override fun createAppComponent(): AppComponentImpl {
        return AppComponentImpl(
            ProvidersModule(),
            NetworkModule(),
            HttpModule(),
            ApiModule(),
            ProvidersModule(),
            DataManagerModule(),
            AwsModule(),
            this
        )
    }

    override fun startupCallback(): CnapsStartupCallback = CnapsStartupCallback

    /**
     * Runs on IO once the tracker is resolved. The session tracker that the component once handed
     * here is not part of the code, so there is no session to start.
     */
    override suspend fun initSession() = Unit

    override fun onCreate() {
        super.onCreate()
        // Launching on IO lets onCreate return without waiting for Crashlytics setup.
        applicationScope.launch(Dispatchers.IO) {
            initializeCrashlytics(this@CnapsApp)
        }
    }
}
