package com.allaro.education.app

import android.util.Log

import androidx.fragment.app.u0
import androidx.work.Configuration

import app.coroutines.applicationScope

import app.injection.AppComponentImpl

import app.startup.CnapsStartupCallback
import app.startup.initializeCrashlytics

import app.worker.DaggerAwareWorkerFactory

import bh.f_2

import bi.w_2

import com.allaro.datamanager.di.DataManagerModule
import com.solralor.base.app.BaseApp

import javax.inject.Inject

import kotlinx.coroutines.launch

import pj.d0_2
import pj.n0_2

import wb.b_2

class CnapsApp : BaseApp(), Configuration.Provider {

    @Inject
    lateinit var daggerAwareWorkerFactory: DaggerAwareWorkerFactory

    /**
     * The getter reads the lateinit factory on every access, so asking for the configuration
     * before injection throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(daggerAwareWorkerFactory)
            .build()

    override fun createAppComponent(): AppComponentImpl {
        return AppComponentImpl(
            d0_2(5),
            b_2(4),
            u0(),
            w_2(),
            d0_2(22),
            DataManagerModule(),
            f_2(),
            this
        )
    }

    override fun startupCallback(): CnapsStartupCallback = CnapsStartupCallback

    override fun onCreate() {
        super.onCreate()
        // Crashlytics setup runs in a launched coroutine, so onCreate returns before it finishes
        // and very early crashes may not be reported.
        applicationScope.launch(n0_2.c) {
            initializeCrashlytics(this@CnapsApp)
        }
    }
}
