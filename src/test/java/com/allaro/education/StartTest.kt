/*
 * Runs the app from its splash screen against a local BackendServer and follows it to the screen a
 * new user reaches first. The test points the app at the server, fixes a device id and builds
 * SplashActivity. It then reports a network to the callbacks the app registered and advances the
 * main looper until an activity start is recorded. That start must name OnBoardingActivity, which
 * is built from the same intent, laid out at 1080×1920, printed as its visible texts and drawn
 * into a PNG.
 */
package com.allaro.education

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.education.ui.onboarding.OnBoardingActivity
import com.allaro.education.ui.splash.SplashActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer

/**
 * The program's start (README's start command runs this class): CnapsApp and the launcher against the
 * backend stand-in, followed to the first screen, whose texts are printed and whose picture is saved
 * as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * Port 0 takes any free port; the chosen address is read back through baseUrl().
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theSplashSendsANewUserToOnboarding() {
        // With frames paused, frame callbacks wait on the main looper and run only when the test
        // advances it.
        ShadowChoreographer.setPaused(true)
        // Set before any activity is built, so the app's requests go to this test's server.
        System.setProperty(BuildFlavor.BASE_URL_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The device reports its network to the callbacks that the app registered.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }

        val next = waitForStartedActivity()
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        val root = screen.window.decorView
        // Three rounds of layout and 100 ms of looper time let posted work and frames settle
        // before the texts are read and the picture is drawn.
        repeat(3) {
            layout(root)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        texts(root).forEach { println("screen text: $it") }
        save(root, File("target/start-screen.png"))
    }

    /**
     * Runs up to 200 rounds, each advancing the main looper 50 ms and sleeping 50 ms so the
     * server's threads can answer, which gives about 10 s of each before it gives up. A recorded
     * start is handed out only once.
     */
    private fun waitForStartedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the splash started no screen")
    }

    /**
     * Walks depth-first in child order and leaves out hidden subtrees and blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun layout(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertNotNull(file.length())
    }
}
