package shell

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.LoginViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.education.app.CnapsApp
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer

/** The started app (CnapsApp) against the backend stand-in, optionally on a changed data file. */
class AppRun(change: (String) -> String = { it }) {
    val server: BackendServer = BackendServer.start(0,
        File.createTempFile("data", ".json").apply { writeText(change(File("stubs/backend/data.json").readText())) }.path)
    val app = RuntimeEnvironment.getApplication() as CnapsApp
    val dataManager get() = app.dataManager as DataManager

    init {
        ShadowChoreographer.setPaused(true)
        System.setProperty(BuildFlavor.BASE_URL_PROPERTY, server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
    }

    /** Signs CN100001 in as the login screen does. */
    fun logIn() = runBlocking { network(true); LoginViewModel(dataManager).loginUser("CN100001", "1234") }

    /** The device reports its network to the callbacks that the app registered. */
    fun network(on: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
    }

    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(millis / 2)
    }

    /** Runs the main looper (and lets the IO threads work) until [done] gives a value. */
    fun <T> waitFor(done: () -> T?): T {
        repeat(200) { idle(50); done()?.let { return it } }
        throw AssertionError("timed out")
    }

    fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    fun stop() = server.stop()
}

fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
