/*
 * Runs the password screen against a local HTTP server that records every request it gets, then
 * checks what was sent, what the stored user became and where navigation went. openSetPassword
 * sets the base URL, seeds the user through the app's own UserRepository, opens the screens and
 * waits for the view model to load; each test then types into the fields, presses save, back or
 * the reset link, and waits before asserting. The server and its request list belong to one test
 * instance and are stopped and cleared in close.
 */
package tech.torravel.fastingapp.ui.profile.account_settings.password

import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.recipe.UserRepository
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.start.StartActivity
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment
import tech.torravel.fastingapp.ui.main.hostMainGraph

// main_nav_graph (started at account settings) in a Hilt activity of the app (AuthActivity), through the manifest's
// App: the password row opens SetPasswordFragment on its Hilt base, ViewModelC gives it SetPasswordViewModel (id 125)
// over the stored user. Save shows once the new password and its confirmation match; a first password goes to the
// backend's user update, a new one to the login flow's change-password call, and "Reset it" sends the reset mail,
// clears the local data and opens the check-email screen (backend served here: backend.baseUrl).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SetPasswordFragmentTest {

    /**
     * Each request is kept as "METHOD path body", the exact form the assertions compare; the
     * handler adds from the server's thread while the test thread reads, hence a copy-on-write
     * list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Status code for the change-password path only, read by the handler at each request; a test
     * sets it to 401 to act as a wrong current password, and every other path gets 200.
     */
    private var changePasswordCode = 200

    /**
     * Port 0 lets the system pick a free port, which openSetPassword reads back through
     * server.address.port to build the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val sent = exchange.requestBody.readBytes().decodeToString()
            val path = exchange.requestURI.path
            // The request is recorded before it is answered, so a request that fails is still seen
            // by the assertions.
            requests += "${exchange.requestMethod} $path $sent"
            // Only PATCH /user gets a body: a user with user_has_password_set true, so after a
            // first password is saved the stored user reports a password; every other answer is
            // empty.
            val body = if (exchange.requestMethod == "PATCH" && path == "/user") user(true).toByteArray() else ByteArray(0)
            val code = if (path == "/user/change-password") changePasswordCode else 200
            // A length of -1 tells HttpServer there is no body; otherwise the body's byte count is
            // sent as its length.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun close() {
        // stop(0) closes at once without waiting for exchanges; clearing the property keeps this
        // test's port from reaching the next test.
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    /**
     * The backend's user JSON, with the same values as the seeded UserApiModel, so storing the
     * answer changes only the password flag.
     */
    private fun user(hasPassword: Boolean) = """{"user_id":7,"name":"Ann","email":"a@b.c","gender":"female","diet":"keto","age":30,
        "units":"metric","height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":78.5,"goal":"lose","daily_step_goal":8000,
        "activity_level":"low","is_paid":false,"validation_status":"valid","created_at":"2026-01-02 10:00:00",
        "hydration_goal_ml":2000.0,"user_has_password_set":$hasPassword,"consent_marketing":false,"platform":1,
        "is_donation_main_screen_enabled":false,"is_donation_user_profile_enabled":false,"guides_purchased":false}"""

    private lateinit var users: UserRepository
    private lateinit var fragments: FragmentManager

    /** Account settings over the stored user, then its password row. */
    private fun openSetPassword(hasPassword: Boolean): SetPasswordFragment {
        // Set before the application is first fetched on the next line, which with the lazily
        // loaded application is when it gets created.
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The same repository the screens read from; the user is saved before the activity starts
        // so the screens find it.
        users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as UserRepository
        runBlocking {
            users.saveUser(UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", 2000.0, hasPassword, false, 1, null, false, false, false, null, null, null, null,
            ))
        }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The graph starts at account settings, so the password row opens on top of it and popping
        // returns there.
        val host = hostMainGraph(activity, R.id.account_settings)
        fragments = host.childFragmentManager
        waitUntil { fragments.primaryNavigationFragment is AccountSettingsFragment }
        (fragments.primaryNavigationFragment as AccountSettingsFragment).binding.itemPassword.performClick()
        waitUntil { fragments.primaryNavigationFragment is SetPasswordFragment }
        val screen = fragments.primaryNavigationFragment as SetPasswordFragment
        // Waits until the email has loaded and the view model's password flag equals the seeded
        // one, so typing and saving see the right flow.
        waitUntil { screen.viewModel.email.value != null && screen.viewModel.userFlowState.value == hasPassword }
        return screen
    }

    @Test
    fun aFirstPasswordIsSavedOnceItsConfirmationMatches() {
        val screen = openSetPassword(hasPassword = false)
        screen.binding.petNewPassword.text = "secret1"
        // A confirmation that differs from the new password must leave save hidden.
        screen.binding.petConfirmNewPassword.text = "secret2"
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.saveMenuItem.isVisible)

        screen.binding.petConfirmNewPassword.text = "secret1"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.saveMenuItem.isVisible)
        // Runs the toolbar's menu handler for the save item, as a tap on it would.
        screen.binding.appBar.toolbar.menu.performIdentifierAction(R.id.item_save, 0)
        waitUntil { fragments.primaryNavigationFragment is AccountSettingsFragment }

        // Exactly one request: a first password goes through the user update only, with no
        // change-password call.
        assertEquals(listOf("PATCH /user {\"password\":\"secret1\"}"), requests)
        assertTrue(runBlocking { users.getCurrentUser() }!!.hasPassword)
    }

    // "Reset it" in the info text: the reset mail goes out for the user's email, the local data is cleared
    // (AppStartupSyncInteractor) and the check-email screen names the address; its system back starts the app over.
    @Test
    fun resetSendsTheMailAndOpensTheCheckEmailScreen() {
        val screen = openSetPassword(hasPassword = true)
        val text = screen.binding.tvResetInfo.text as Spanned
        // single() also checks that the info text holds exactly one clickable span.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(screen.binding.tvResetInfo)
        waitUntil { fragments.primaryNavigationFragment is SettingsCheckEmailFragment }

        assertTrue(requests.toString(), requests.contains("POST /restore-password {\"email\":\"a@b.c\"}"))
        val check = fragments.primaryNavigationFragment as SettingsCheckEmailFragment
        assertTrue(check.requireView().findViewById<android.widget.TextView>(R.id.tv_description)!!.text.contains("a@b.c"))
        assertNull(runBlocking { users.getCurrentUser() })

        val activity = check.requireActivity()
        // Drains the activities started so far, so the next one read is the one the back press
        // starts.
        generateSequence { shadowOf(activity).nextStartedActivity }.count()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    // A 401 from change-password means the current password is wrong: no error toast, the screen stays.
    @Test
    fun aWrongCurrentPasswordKeepsTheScreenWithoutAnErrorToast() {
        // Set before opening the screen; the handler reads it when the change-password request
        // arrives.
        changePasswordCode = 401
        val screen = openSetPassword(hasPassword = true)
        screen.binding.petCurrentPassword.text = "wrong12"
        screen.binding.petNewPassword.text = "secret1"
        screen.binding.petConfirmNewPassword.text = "secret1"
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.appBar.toolbar.menu.performIdentifierAction(R.id.item_save, 0)
        // Waits for the request and for loading to end, so the assertions see the answer fully
        // handled.
        waitUntil { requests.isNotEmpty() && !screen.viewModel.isLoading.value }

        assertEquals(listOf("POST /user/change-password {\"old_password\":\"wrong12\",\"new_password\":\"secret1\"}"), requests)
        assertTrue(fragments.primaryNavigationFragment is SetPasswordFragment)
        // Null means no toast was shown during the test.
        assertNull(ShadowToast.getLatestToast())
    }
    // Back with a typed password asks first (LongWarningDialog, DISCARD); its confirm leaves the screen.
    @Test
    fun backWithATypedPasswordLeavesOnlyAfterTheDiscardDialogsConfirm() {
        val screen = openSetPassword(hasPassword = false)
        screen.binding.petNewPassword.text = "secret1"
        shadowOf(Looper.getMainLooper()).idle()
        // True means the fragment handled back itself instead of letting it pop the screen.
        assertTrue(screen.onBackPressed())
        // Found by class simple name, since the dialog's type is not imported here.
        waitUntil { fragments.fragments.any { it.javaClass.simpleName == "LongWarningDialog" && it.view != null } }
        // While the dialog shows, the password screen is still in the fragment manager.
        assertTrue(fragments.fragments.contains(screen))

        val dialog = fragments.fragments.first { it.javaClass.simpleName == "LongWarningDialog" }
        dialog.requireView().findViewById<android.view.View>(R.id.btn_confirm)!!.performClick()
        waitUntil { fragments.primaryNavigationFragment is AccountSettingsFragment }

        assertTrue(fragments.primaryNavigationFragment is AccountSettingsFragment)
        // Discarding sends nothing to the backend.
        assertTrue(requests.isEmpty())
    }
}
