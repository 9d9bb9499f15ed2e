package app.splash

import android.content.Intent
import com.allaro.education.ui.onboarding.OnBoardingActivity
import com.allaro.education.ui.splash.SplashActivity

/** Opens the onboarding on the first run (onboarding not yet completed); it leads to authentication. */
class NavigateToOnBoardingCoroutine(
    private val activity: SplashActivity
) {
    fun run() {
        activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
        activity.finish()
    }
}
