/*
 * Each test logs in as the same student through AppRun, switches the bottom navigation to the
 * profile tab and then works one of the profile menu's rows, chosen by its position in the grid
 * binding. The backend held by AppRun hands out OTPs, logs account changes and can be stopped
 * after a given path, so tests can check effects on the server and failures of the connection.
 * Dialogs are reached through ShadowDialog or through the shown dialog fragment's binding, and
 * started activities through waitForStart, whose intent action, data or extras the tests compare.
 */
package auth

import app.base2.BaseDialogFragment
import app.deleteaccount2.DeleteAccountConfirmDialog
import app.deleteaccount2.DeleteAccountCongratsDialog
import app.ui.binding.ButtonsBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.ItemGridBinding
import app.ui.binding.ProfileDetailsBinding
import app.ui.binding.ResetPasswordBinding
import app.ui.binding.WebViewBinding
import com.allaro.education.R
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import com.allaro.education.ui.general.webview.WebViewFragment
import com.allaro.education.ui.logout.LogoutDialogFragment
import com.allaro.education.ui.profile.ProfileDetailsFragment
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment
import com.allaro.education.ui.profile.contact_us.ContactUsFragment
import com.allaro.education.ui.profile.main.ProfileMainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The profile tab of MainActivity and its screens; and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app = AppRun()
    /**
     * A getter, so each use looks up the binding of the screen shown at that moment instead of
     * keeping the first one found.
     */
    private val menu get() = app.binding<ItemGridBinding>()

    /**
     * Runs before each test, so every test starts on the main profile screen.
     */
    @Before
    fun openTheProfileTab() {
        app.logIn("CN100001", "1234")
        app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_profile
        app.onScreen(ProfileMainFragment::class.java)
    }

    @After
    fun stop() = app.server.stop()

    private fun logoutDialog(): ButtonsBinding {
        app.click(menu.rowItem4.root)
        app.onScreen(LogoutDialogFragment::class.java)
        // The dialog's binding is reached through the base dialog class's dataBinding and then
        // cast to its two-button layout.
        return (app.fragment as BaseDialogFragment<*, *>).dataBinding as ButtonsBinding
    }

    /** Delete account → its OTP → agree → Submit → OK in the confirm dialog; the OTP screen's form. */
    private fun confirmTheDeletionWithItsOtp(): EditFormBinding {
        app.click(menu.rowItem2.root)
        app.onScreen(VerifyOtpFragment::class.java)
        // OTPs are kept by purpose and user id, and waiting for this one means the screen's send
        // request has reached the backend before the code is read.
        app.until("otp sent") { app.server.lastOtp("delete:CN100001") != null }
        val form = app.binding<EditFormBinding>()
        // The four-digit code is spread over the four single-digit fields in order.
        app.typeDigits(listOf(form.firstField, form.secondField, form.thirdField, form.fourthField), app.server.lastOtp("delete:CN100001")!!)
        app.click(form.agreeCheckBox)
        app.click(form.submitButton)
        app.until("confirm dialog") { ShadowDialog.getLatestDialog() is DeleteAccountConfirmDialog }
        app.click((ShadowDialog.getLatestDialog() as DeleteAccountConfirmDialog).binding.okButton)
        // Returns the form so that a caller can read its error label after the deletion request.
        return form
    }

    @Test
    fun theMenuShowsTheUserAndTheDetailsShowTheSavedProfile() {
        // The title is filled in after the profile loads, so the test waits for it rather than
        // reading it at once.
        app.until("user id") { menu.titleText.text.toString() == "User ID : CN100001" }
        assertTrue(app.texts().containsAll(listOf("A", "Asha")))
        app.click(menu.rowItem7.root)
        app.onScreen(ProfileDetailsFragment::class.java)
        val details = app.binding<ProfileDetailsBinding>()
        app.until("profile") { details.etName.text.toString() == "Asha" }
        assertEquals("Rao", details.etSurname.text.toString())
        assertEquals("City Public School", details.etSchoolName.text.toString())
    }

    @Test
    fun aChangedPasswordIsTheOneLoginTakes() {
        app.click(menu.rowItem1.root)
        app.onScreen(ChangePasswordFragment::class.java)
        val form = app.binding<ResetPasswordBinding>()
        app.type(form.newPasswordEditText, "New@2345")
        app.type(form.rePasswordEditText, "New@2345")
        app.click(app.button())

        app.onScreen(ProfileMainFragment::class.java)
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast())
        // Logging in again with the new password is the check that the backend now takes it.
        app.logIn("CN100001", "New@2345")
    }

    @Test
    fun contactUsShowsTheAddressPhoneAndEmail() {
        app.click(menu.rowItem10.root)
        app.onScreen(ContactUsFragment::class.java)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("+00 0000000000 (9:00 AM - 6:00 PM)", "support@company.example")))
    }

    @Test
    fun theWebPageRowsOpenTheirPages() {
        app.click(menu.rowItem3.root)
        app.onScreen(WebViewFragment::class.java)
        val page = app.binding<WebViewBinding>()
        assertEquals("FAQ'S", page.title)
        assertEquals("https://files.example/instructions/faqs.html", shadowOf(page.webView).lastLoadedUrl)
        app.back()
        app.onScreen(ProfileMainFragment::class.java)
        // An independent student gets the policy that covers deleting the account.
        app.click(menu.rowItem6.root)
        app.onScreen(WebViewFragment::class.java)
        assertEquals("https://files.example/privacy-policy/privacy-policy-with-delete.html",
            shadowOf(app.binding<WebViewBinding>().webView).lastLoadedUrl)
        app.back()
        app.onScreen(ProfileMainFragment::class.java)
        app.click(menu.rowItem9.root)
        app.onScreen(WebViewFragment::class.java)
        assertEquals("https://files.example/privacy-policy/terms-and-conditions.html",
            shadowOf(app.binding<WebViewBinding>().webView).lastLoadedUrl)
    }

    @Test
    fun rateUsOpensTheStoreListing() {
        app.click(menu.rowItem8.root)

        // waitForStart returns the intent of the next started activity, here a market: URI for the
        // app's own package.
        assertEquals("market://details?id=com.allaro.education", app.waitForStart("store").data.toString())
    }

    @Test
    fun deletingTheAccountWithItsOtpLogsOut() {
        confirmTheDeletionWithItsOtp()
        app.until("congrats dialog") { ShadowDialog.getLatestDialog() is DeleteAccountCongratsDialog }
        // The congrats dialog's button is what ends the session and leads to the login intent
        // below.
        app.click((ShadowDialog.getLatestDialog() as DeleteAccountCongratsDialog).binding.actionButton)

        assertEquals("com.allaro.education.login", app.waitForStart("welcome").action)
        // The backend's log shows that the deletion request reached the server, not only that the
        // screens changed.
        assertTrue(app.server.log().contains("deleted account CN100001"))
    }

    @Test
    fun deletingTheAccountWithTheBackendLostAfterTheOtpShowsAnError() {
        // The backend stops after this path, so the OTP check succeeds and the request sent after
        // OK fails to connect.
        app.server.stopAfter("/acme-student/v1/delete-account/validate-otp")
        val form = confirmTheDeletionWithItsOtp()

        // Waits for the label to be both shown and filled, because the error arrives only after
        // the failed request.
        app.until("error text") { form.firstLabel.isShown && form.firstLabel.text.isNotEmpty() }
        // The label shows the connection exception's message, which starts with this prefix
        // followed by the host and port.
        assertTrue(form.firstLabel.text.toString(), form.firstLabel.text.startsWith("Failed to connect to "))
        assertTrue(app.fragment is VerifyOtpFragment)
    }

    @Test
    fun logoutAsksFirstAndYesLogsOut() {
        // The first button dismisses the dialog and stays on the menu, so the dialog has to be
        // opened again before the second button logs out.
        app.click(logoutDialog().firstButton)
        app.onScreen(ProfileMainFragment::class.java)
        app.click(logoutDialog().secondButton)

        assertEquals("com.allaro.education.login", app.waitForStart("welcome").action)
    }

    @Test
    fun aSessionEndedElsewhereLeadsToTheLoggedInElsewhereScreen() {
        // Another device resets the password, which ends this device's session on the server.
        fun post(path: String, body: String) = (java.net.URL(app.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write(body.toByteArray()); assertEquals(200, responseCode)
        }
        // The same send, verify and reset sequence another device would use; the OTP is kept under
        // the reset purpose.
        post("acme-student/v1/auth/send-otp", """{"user_id":"CN100001"}""")
        val otp = app.server.lastOtp("reset:CN100001")
        post("acme-student/v1/auth/verify-otp", """{"user_id":"CN100001","otp":"$otp"}""")
        post("acme-student/v1/auth/reset-password", """{"user_id":"CN100001","otp":"$otp","new_password":"Other@123","confirm_password":"Other@123"}""")
        // Opening the order history makes the app call the backend with the session that has just
        // been ended.
        app.click(menu.rowItem5.root)

        val next = app.waitForStart("logged in elsewhere")
        assertEquals("com.allaro.education.multilogin", next.action)
        // The multilogin screen is told through this extra why it was opened.
        assertTrue(next.getBooleanExtra("isMultipleLogin", false))
        app.assertNoCrash()
    }

    @Test
    fun aNewPasswordMustFollowTheRuleAndMatch() {
        app.click(menu.rowItem1.root)
        app.onScreen(ChangePasswordFragment::class.java)
        val form = app.binding<ResetPasswordBinding>()
        // This password has letters and digits but no symbol, so the rule fails; the second pair
        // passes the rule but differs in its last digit, so only the match error shows.
        app.type(form.newPasswordEditText, "abc12345")
        app.type(form.rePasswordEditText, "abc12345")
        app.click(app.button())
        assertEquals("Password should include 8 or more characters with at least 1 letter, 1 number and 1 symbol (such as @, #, &, *, !, ?, %)",
            form.newPasswordLayout.error.toString())
        app.type(form.newPasswordEditText, "New@2345")
        app.type(form.rePasswordEditText, "New@2346")
        app.click(app.button())
        assertEquals("Password(s) should match", form.rePasswordLayout.error.toString())
        assertTrue(app.fragment is ChangePasswordFragment)
    }

    @Test
    fun aWrongDeleteOtpShowsTheServersMessage() {
        app.click(menu.rowItem2.root)
        app.onScreen(VerifyOtpFragment::class.java)
        app.until("otp sent") { app.server.lastOtp("delete:CN100001") != null }
        val form = app.binding<EditFormBinding>()
        val otp = app.server.lastOtp("delete:CN100001")!!
        // Picks a code that is sure to differ from the real OTP.
        app.typeDigits(listOf(form.firstField, form.secondField, form.thirdField, form.fourthField), if (otp == "1111") "2222" else "1111")
        app.click(form.agreeCheckBox)
        app.click(form.submitButton)

        app.until("error text") { form.firstLabel.text.isNotEmpty() }
        assertEquals("The OTP you entered is incorrect", form.firstLabel.text.toString())
    }

    @Test
    fun offlineTheDeleteRowOnlySaysSo() {
        // With the connection marked offline, the delete row only shows a toast and the menu stays
        // on screen.
        app.online(false)
        app.click(menu.rowItem2.root)

        assertTrue(ShadowToast.showedToast("You are not connected to the internet"))
        assertTrue(app.fragment is ProfileMainFragment)
    }
}
