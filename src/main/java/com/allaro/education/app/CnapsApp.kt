package com.allaro.education.app

import android.util.Log

import androidx.work.Configuration

import app.base.utils.scope

import app.di.ApiModule
import app.di.AwsModule
import app.di.HttpModule
import app.di.NetworkModule
import app.di.ProvidersModule
import app.injection.AppComponent

import app.startup.CnapsStartupCallback
import app.startup.initCrashlytics

import app.worker.DelegatingWorkerFactory

import com.allaro.datamanager.di.DataManagerModule
import com.solralor.base.app.BaseApp

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CnapsApp : BaseApp(), Configuration.Provider {

    @Inject
    lateinit var daggerAwareWorkerFactory: DelegatingWorkerFactory

    /**
     * The getter reads the lateinit factory on every access, so asking for the configuration
     * before injection throws UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(daggerAwareWorkerFactory)
            .build()

    override fun createAppComponent(): AppComponent {
        return AppComponent(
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
        // Crashlytics setup runs in a launched coroutine, so onCreate returns before it finishes
        // and very early crashes may not be reported.
        scope.launch(Dispatchers.IO) {
            initCrashlytics()
        }
    }
}
