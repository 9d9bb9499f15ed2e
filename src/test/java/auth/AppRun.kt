package auth

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseFragment
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.ExamFormBinding
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.education.R
import com.allaro.education.ui.authentication.AuthenticationActivity
import com.allaro.education.ui.authentication.login.LoginFragment
import com.allaro.education.ui.main_activity.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import stubs.backend.BackendServer

/** The app under Robolectric against the backend stand-in: starts its activities and works their screens as a user. */
class AppRun {
    val server: BackendServer = BackendServer.start(0).also { System.setProperty(BuildFlavor.BASE_URL_PROPERTY, it.baseUrl()) }
    lateinit var activity: FragmentActivity
    private val context = RuntimeEnvironment.getApplication()
    /** What reached the default uncaught-exception handler (shell.DefaultUncaughtHandler keeps it) during this run. */
    private val crashes = (System.getProperties()["shell.DefaultUncaughtHandler"] as java.util.Queue<*>).apply { clear() }

    init {
        // Frames run only as the clock moves, so an endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        // A device has an id, a network and a keystore; Robolectric's starts with none of them.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        online(true)
        KeyStoreStandIn.install()
        // Error toasts keep a second apart by the clock, which Robolectric sets back for each test: a new process's last one is at 0.
        Class.forName("app.base.utils.ToastUtilsKt").getDeclaredField("lastErrorToastTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** The system tells the app's network callback that the network came or went. */
    fun online(up: Boolean) {
        val network = ShadowNetwork.newInstance(1)
        shadowOf(context.getSystemService(android.net.ConnectivityManager::class.java)).networkCallbacks
            .forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    fun <A : FragmentActivity> start(cls: Class<A>, intent: Intent = Intent()): A =
        Robolectric.buildActivity(cls, intent.setClass(context, cls)).setup().get().also { activity = it; settle() }

    val fragment: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment)
            .childFragmentManager.fragments.last()

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(of: Fragment = fragment): B = (of as BaseFragment<*, *>).binding as B

    /** Lets the main looper and the app's background calls run until [done] holds (at most ~10 s). */
    fun until(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        fail("never: $what (on ${fragment.javaClass.simpleName})")
    }

    /** Fails if anything reached the default uncaught-exception handler, which on a device ends the app. */
    fun assertNoCrash() { settle(); assertEquals(emptyList<Any>(), crashes.toList()) }

    fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    fun onScreen(cls: Class<out Fragment>) = until(cls.simpleName) { cls.isInstance(fragment) }

    fun click(view: View) {
        if (!view.isEnabled) fail("disabled: $view")
        view.performClick()
        settle()
    }

    fun click(id: Int) = click(activity.findViewById<View>(id))

    fun back() { activity.onBackPressedDispatcher.onBackPressed(); settle() }

    fun type(view: TextView, text: String) { view.text = text; settle() }

    /** Types into the view with this id (a TextInputLayout's own field, or the text view itself). */
    fun type(id: Int, text: String) {
        val view = activity.findViewById<View>(id)
        type((view as? TextInputLayout)?.editText ?: view as TextView, text)
    }

    fun typeDigits(boxes: List<TextView>, code: String) = boxes.forEachIndexed { i, box -> type(box, code[i].toString()) }

    /** The first button of a screen (some screens keep theirs out of the binding's fields). */
    fun button(root: View = fragment.requireView()): View = views(root).first { it is MaterialButton }

    /** The visible texts of a screen, in order. */
    fun texts(root: View = fragment.requireView()): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The next activity the app started, if any (the system's permission prompts aside). */
    fun started(): Intent? = generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity }
        .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    fun waitForStart(what: String): Intent {
        var next: Intent? = null
        until(what) { next = started(); next != null }
        return next!!
    }

    /** Welcome → Login → user id and PIN → Submit; then the MainActivity that the login opened. */
    fun logIn(userId: String, pin: String): MainActivity {
        start(AuthenticationActivity::class.java)
        click(binding<DialogButtonsBinding>().cancelButton)
        onScreen(LoginFragment::class.java)
        val form = binding<ExamFormBinding>()
        type(form.emailInput, userId)
        type(form.nameInput, pin)
        click(form.submitButton)
        return start(MainActivity::class.java, waitForStart("MainActivity after login"))
    }
}
