package app.startup

import com.allaro.education.app.CnapsApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun CnapsApp.initCrashlytics() {

        // Crashlytics and Analytics share the admission number as user id, so reports correlate.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(dataManager.getAdmissionNumber())

        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.setUserId(dataManager.getAdmissionNumber())

}
