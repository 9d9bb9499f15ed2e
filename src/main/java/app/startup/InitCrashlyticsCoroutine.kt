/*
 * Tags Crashlytics and Analytics with the admission number read from dataManager, so both report
 * under one user id.
 */
package app.startup

import com.allaro.education.app.CnapsApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun CnapsApp.initCrashlytics() {

        val crashlytics = FirebaseCrashlytics.getInstance()
        // A null admission number becomes an empty id here, while Analytics below gets the value
        // unchanged.
        crashlytics.setUserId(dataManager.getAdmissionNumber().orEmpty())

        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.setUserId(dataManager.getAdmissionNumber())

}

/** The form CnapsApp starts it in. */
suspend fun initializeCrashlytics(app: CnapsApp) = app.initCrashlytics()
