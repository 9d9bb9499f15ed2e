package viewmodel

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.solralor.testengine.ui.TestEngineActivity

/** Keeps the test engine's analytics screen name on the screen that is shown. */
class TestEngineDestinationListener(private val activity: TestEngineActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        destination.label?.let { activity.testEngineAnalytics.screenName = it.toString() }
    }
}
