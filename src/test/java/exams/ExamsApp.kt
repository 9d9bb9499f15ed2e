package exams

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.NetworkState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.datamanager.model.login.LoginRequest
import com.allaro.education.R
import com.allaro.education.ui.main_activity.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solralor.base.app.BaseApp
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import testengine.tree

/**
 * The app (CnapsApp, MainActivity) against the backend stand-in, on data of the tests' own: CN100002
 * owns two exams, one of them with a result; CN100003 owns none; CN100004 is CN100002 whose result
 * qualified for level two; CN100001 is as seeded.
 */
class ExamsApp {
    val server: BackendServer
    val app = RuntimeEnvironment.getApplication()
    val dataManager get() = (app as BaseApp).dataManager as DataManager
    lateinit var main: ActivityController<MainActivity>

    init {
        ShadowChoreographer.setPaused(true)
        val data = BackendServer::class.java.getResourceAsStream("/stubs/backend/data.json")!!
            .use { JsonParser.parseReader(it.reader()).asJsonObject }
        val students = data.getAsJsonArray("students")
        val second = students.map { it.asJsonObject }.first { it["user_id"].asString == "CN100002" }
        second.getAsJsonArray("purchases").add(JsonParser.parseString("""{"exam_model_id": "MaCha10D4e", "phase_object_id": "", "amount": 300, "day": -20}"""))
        val none = students[0].deepCopy().asJsonObject
        none.addProperty("user_id", "CN100003")
        none.addProperty("student_id", "St7Hq2Lx03")
        none.add("purchases", com.google.gson.JsonArray())
        students.add(none)
        val levelTwo = second.deepCopy().asJsonObject
        levelTwo.addProperty("user_id", "CN100004")
        levelTwo.addProperty("student_id", "St7Hq2Lx04")
        levelTwo.add("selected_for_level_two", JsonParser.parseString("[\"FoOly10X2a\"]"))
        students.add(levelTwo)
        val file = File.createTempFile("exams-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        server = BackendServer.start(0, file.path)
        System.setProperty(BuildFlavor.BASE_URL_PROPERTY, server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        NetworkState.isConnected.value = true
    }

    /** Signs in as the login screen leaves things: token, profile, user id and the logged-in flag. */
    fun signIn(userId: String, pin: String) = runBlocking {
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(pin.toByteArray())).toString(16).padStart(32, '0')
        val dm = dataManager
        dm.saveLoginResponse(dm.loginUser(LoginRequest(userId, md5)).body()!!.data!!)
        val profile = dm.fetchProfileData().body()!!.data!!
        dm.saveProfileData(profile)
        dm.setIsIndividualStudent(profile.isIndependentStudent)
        dm.setAdmissionNumber(userId)
        dm.setIsLoggedIn(true)
    }

    /** Opens MainActivity (the home tab) and tells the app the network is there. */
    fun openMain(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle()
        return main.get()
    }

    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main thread until [read] gives a value (the stand-in answers on its own threads). */
    fun <T : Any> await(what: String = "a value", read: () -> T?): T {
        repeat(300) {
            idle()
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; screen: ${texts()}")
    }

    /** The fragment on top of MainActivity's navigation. */
    fun screen(): Fragment {
        val host = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment
        return host.childFragmentManager.fragments.last()
    }

    fun tab(id: Int) {
        main.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
    }

    /**
     * True once every data binding under [view] has run its pass. A binding writes its views at the
     * frame after its variables are set, after whatever the code that set them wrote at once.
     */
    fun settled(view: View): Boolean =
        view.tree().none { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)?.hasPendingBindings() == true }

    /** The texts shown on the activity's window and on any dialog. */
    fun texts(root: View = main.get().window.decorView): List<String> {
        repeat(2) { idle(); layout(root) }
        return textsOf(root)
    }

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the window out tall enough that every row of a list is on screen. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 30000)
    }

    /** What the test engine does at the end of a test: submits it at the server. */
    fun submitAtServer(testId: String, deliveryId: String) {
        val token = dataManager.getJwtToken()
        val body = JsonObject().apply { addProperty("test_id", testId); addProperty("delivery_id", deliveryId); addProperty("time_taken", 60000) }
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "acme-test/v1/scheduled/submit-user-answers")
            .header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use {
            check(it.isSuccessful) { it.body?.string() ?: "" }
        }
    }

    /** Activities a test started besides MainActivity (the test engine); stop() closes them so their timers end with the test. */
    val started = mutableListOf<ActivityController<*>>()

    fun stop() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}
