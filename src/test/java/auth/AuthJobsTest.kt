package auth

import android.content.Intent
import app.ui.binding.BaseLoginFormBinding
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.ExamFormBinding
import app.ui.binding.FragmentMultipleLoginBinding
import app.ui.binding.InputFormBinding
import app.ui.binding.OtpEntryBinding
import app.ui.binding.PresenterButtonsBinding
import com.allaro.education.R
import com.allaro.education.ui.authentication.AuthenticationActivity
import com.allaro.education.ui.authentication.login.LoginFragment
import com.allaro.education.ui.authentication.multilogin.MultipleLoginFragment
import com.allaro.education.ui.authentication.sign_up.SignUpFragment
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment
import com.allaro.education.ui.main_activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Welcome, log in, logged in elsewhere, sign up with OTP, forgotten password; and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val app = AppRun()

    /**
     * Stops this test's server so the next test starts with its own.
     */
    @After
    fun stop() = app.server.stop()

    /**
     * The four OTP boxes in entry order. typeDigits indexes the code by box, so a code shorter
     * than the boxes would throw.
     */
    private fun otpBoxes() = app.binding<OtpEntryBinding>().run { listOf(firstInput, secondInput, thirdInput, fourthInput) }

    @Test
    fun theWelcomeScreenOffersSignUpAndLogin() {
        app.start(AuthenticationActivity::class.java)
        // On the welcome screen confirm leads to sign-up and cancel leads to login.
        app.click(app.binding<DialogButtonsBinding>().confirmButton)
        app.onScreen(EnterMobileNoFragment::class.java)
        // Back from the mobile-number step returns to the welcome screen (SignUpFragment).
        app.back()
        app.onScreen(SignUpFragment::class.java)
        app.click(app.binding<DialogButtonsBinding>().cancelButton)
        app.onScreen(LoginFragment::class.java)
    }

    @Test
    fun loggingInOpensTheMainScreen() {
        app.logIn("CN100001", "1234")

        assertTrue(app.activity is MainActivity)
        // The server records each login with the user id it received.
        assertTrue(app.server.log().contains("login CN100001"))
    }

    @Test
    fun afterALoginElsewhereContinueLeadsToLogin() {
        // This action with isMultipleLogin true opens the logged-in-elsewhere screen instead of
        // the welcome screen.
        app.start(AuthenticationActivity::class.java, Intent("com.allaro.education.multilogin").putExtra("isMultipleLogin", true))
        app.onScreen(MultipleLoginFragment::class.java)
        app.click(app.binding<FragmentMultipleLoginBinding>().primaryButton)
        app.onScreen(LoginFragment::class.java)
    }

    /** Welcome → sign up → the number → its OTP → Confirm: the details screen. */
    private fun signUpToTheDetails() {
        app.start(AuthenticationActivity::class.java)
        app.click(app.binding<DialogButtonsBinding>().confirmButton)
        app.type(app.binding<BaseLoginFormBinding>().editText, "9876500099")
        app.click(app.button())
        app.onScreen(EnterOtpFragment::class.java)
        // The code the server sent for this number; !! fails the test if none was sent.
        app.typeDigits(otpBoxes(), app.server.lastOtp("signup:9876500099")!!)
        app.click(app.binding<OtpEntryBinding>().confirmButton)
        app.onScreen(AdditionalDetailsMainFragment::class.java)
    }

    @Test
    fun theDetailsScreenWithTheBackendStoppedAfterTheOtpShowsAnErrorAndStays() {
        // The server answers validate-otp and then stops, so the details screen's next request
        // fails. The test expects a toast, the same screen and no crash.
        app.server.stopAfter("/acme-student/v1/student/validate-otp")
        signUpToTheDetails()
        app.until("an error") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(app.fragment is AdditionalDetailsMainFragment)
        app.assertNoCrash()
    }

    /** The pincode is typed with a trailing space; trimmed, it is six digits and is taken. */
    @Test
    fun aNewNumberSignsUpAndLogsInWithTheNewAccount() {
        signUpToTheDetails()

        // The details form's views appear only after the screen has loaded, so the test waits for
        // the first field.
        app.until("personal details") { app.activity.findViewById<android.view.View>(R.id.textFieldStudentName) != null }
        app.type(R.id.textFieldStudentName, "Meera")
        app.type(R.id.textFieldSurName, "Iyer")
        app.click(R.id.female)
        app.type(R.id.textFieldClass, "10")
        app.type(R.id.textFieldGuardianName, "Suresh Iyer")
        app.type(R.id.textFieldGuardianMobile, "9876500098")
        app.click(R.id.buttonNext)
        app.until("school details") { app.activity.findViewById<android.view.View>(R.id.textFieldSchoolName)?.isShown == true }
        listOf(R.id.textFieldSchoolName to "City Public School", R.id.textFieldBranchName to "Main", R.id.textFieldAddressLineOne to "1 Lake Road",
            R.id.textFieldAddressLineTwo to "Near the lake", R.id.textFieldAddressTown to "Bengaluru", R.id.textFieldState to "Karnataka",
            R.id.textFieldPincode to "560001 ", R.id.textFieldSchoolType to "Private", R.id.textFieldYourBoard to "CBSE",
            R.id.textFieldAboutCnaps to "School").forEach { (id, text) -> app.type(id, text) }
        app.click(R.id.checkBox)
        app.click(R.id.floatingButton)
        // The password page is a child of the details fragment. Only a resumed one counts, because
        // it may be present before it is shown.
        val page = { app.fragment.childFragmentManager.fragments.firstOrNull { it is CreatePasswordFragment && it.isResumed } }
        app.until("password page") { page() != null }
        val password = app.binding<InputFormBinding>(page()!!)
        app.type(password.firstInputLayout.editText!!, "Meera@123")
        app.type(password.secondInputLayout.editText!!, "Meera@123")
        app.click(app.button(password.root))

        app.onScreen(SuccessFragment::class.java)
        // The success screen shows the new user id. The server must have registered that id with
        // the signed-up number.
        val userId = app.binding<PresenterButtonsBinding>().fourthText.text.toString()
        assertTrue(app.server.log().contains("registered $userId (9876500099)"))
        app.click(R.id.confirmButton)
        app.onScreen(LoginFragment::class.java)
        val login = app.binding<ExamFormBinding>()
        // The login form is pre-filled asynchronously, so the test waits for the password before
        // checking the user id.
        app.until("pre-filled") { login.nameInput.text.toString() == "Meera@123" }
        assertEquals(userId, login.emailInput.text.toString())
        app.click(login.submitButton)
        // Success means an intent that targets MainActivity. The test does not start that
        // activity.
        assertEquals(MainActivity::class.java.name, app.waitForStart("main screen").component!!.className)
    }

    /** The user id is typed with spaces around it; the login screen gets it back trimmed. */
    @Test
    fun aForgottenPasswordIsResetWithAnOtp() {
        app.start(AuthenticationActivity::class.java)
        app.click(app.binding<DialogButtonsBinding>().cancelButton)
        // Tapping the login form's title opens the forgotten-password flow, which reuses the
        // mobile-number screen.
        app.click(app.binding<ExamFormBinding>().titleText)
        app.onScreen(EnterMobileNoFragment::class.java)
        app.type(app.binding<BaseLoginFormBinding>().editText, " CN100001 ")
        app.click(app.button())
        app.onScreen(EnterOtpFragment::class.java)
        // The OTP is looked up under the trimmed id, which shows that the app sent the id without
        // its spaces.
        app.typeDigits(otpBoxes(), app.server.lastOtp("reset:CN100001")!!)
        app.click(app.binding<OtpEntryBinding>().confirmButton)
        app.onScreen(CreatePasswordFragment::class.java)
        val form = app.binding<InputFormBinding>()
        app.type(form.firstInputLayout.editText!!, "Fresh@123")
        app.type(form.secondInputLayout.editText!!, "Fresh@123")
        app.click(app.button())
        app.onScreen(SuccessFragment::class.java)
        app.click(R.id.confirmButton)

        app.onScreen(LoginFragment::class.java)
        val login = app.binding<ExamFormBinding>()
        app.until("pre-filled") { login.nameInput.text.toString() == "Fresh@123" }
        assertEquals("CN100001", login.emailInput.text.toString())
        app.click(login.submitButton)
        assertEquals(MainActivity::class.java.name, app.waitForStart("main screen").component!!.className)
    }

    /** Logs in as CN100001 with [password] from the login form; gives the form once it shows an error. */
    private fun logInWith(password: String): ExamFormBinding {
        app.start(AuthenticationActivity::class.java)
        app.click(app.binding<DialogButtonsBinding>().cancelButton)
        val form = app.binding<ExamFormBinding>()
        app.type(form.emailInput, "CN100001")
        app.type(form.nameInput, password)
        app.click(form.submitButton)
        // A failed login puts its error on the user-id field, even when the password is what was
        // wrong.
        app.until("error") { form.emailLayout.error != null }
        return form
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val form = logInWith("9999")
        assertEquals("Invalid user id or password", form.emailLayout.error.toString())
        assertTrue(app.fragment is LoginFragment)
    }

    @Test
    fun aPasswordWithAnEmojiIsRefusedAsAnyWrongPassword() {
        // The UTF-16 surrogate pair must reach the server intact and come back as an ordinary
        // refusal.
        val form = logInWith("Pass\uD83D\uDE00word1") // an emoji: one character, two UTF-16 units
        assertEquals("Invalid user id or password", form.emailLayout.error.toString())
        app.assertNoCrash()
    }

    @Test
    fun loginNeedsBothFieldsAndTheTerms() {
        app.start(AuthenticationActivity::class.java)
        app.click(app.binding<DialogButtonsBinding>().cancelButton)
        val form = app.binding<ExamFormBinding>()
        app.type(form.emailInput, "CN100001")
        // With only the user id typed, Submit stays disabled.
        assertFalse(form.submitButton.isEnabled)
        app.type(form.nameInput, "1234")
        assertTrue(form.submitButton.isEnabled)
        // Clicking the terms box turns Submit off, so the box starts ticked. The second click
        // ticks it again.
        app.click(form.agreeCheckBox)
        assertFalse(form.submitButton.isEnabled)
        app.click(form.agreeCheckBox)
        // A user id that is only a space counts as empty.
        app.type(form.emailInput, " ")
        assertFalse(form.submitButton.isEnabled)
    }

    @Test
    fun signUpTakesTenDigitsAndRefusesAWrongOtp() {
        app.start(AuthenticationActivity::class.java)
        app.click(app.binding<DialogButtonsBinding>().confirmButton)
        // Nine digits keep the button disabled. The next line types the full ten.
        app.type(app.binding<BaseLoginFormBinding>().editText, "987650009")
        assertFalse(app.button().isEnabled)
        app.type(app.binding<BaseLoginFormBinding>().editText, "9876500099")
        app.click(app.button())
        app.onScreen(EnterOtpFragment::class.java)
        // With three of the four boxes filled, Confirm stays disabled.
        app.typeDigits(otpBoxes().take(3), "123")
        assertFalse(app.binding<OtpEntryBinding>().confirmButton.isEnabled)
        val otp = app.server.lastOtp("signup:9876500099")!!
        // The test picks a code that cannot match: 2222 if the server sent 1111, otherwise 1111.
        app.typeDigits(otpBoxes(), if (otp == "1111") "2222" else "1111")
        app.click(app.binding<OtpEntryBinding>().confirmButton)

        app.until("toast") { ShadowToast.getTextOfLatestToast() != null }
        // A wrong OTP shows a toast and keeps the OTP screen.
        assertEquals("The OTP you entered is incorrect", ShadowToast.getTextOfLatestToast())
        assertTrue(app.fragment is EnterOtpFragment)
    }
}
