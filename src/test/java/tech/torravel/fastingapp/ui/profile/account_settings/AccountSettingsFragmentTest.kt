package tech.torravel.fastingapp.ui.profile.account_settings

import android.os.Looper
import android.provider.Settings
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment
import androidx.navigation.fragment.findNavController
import tech.torravel.fastingapp.ui.start.StartActivity
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.WarningDialog
import tech.torravel.fastingapp.ui.main.hostMainGraph

// main_nav_graph (started at the profile) in a Hilt activity of the app (AuthActivity), through the manifest's
// App: the profile's settings button opens AccountSettingsFragment on its Hilt base (app.accountsettings.HiltFragment),
// ViewModelC gives it AccountSettingsViewModel (id 124) over the stored user. A user without an account types an
// email (FieldTextWatcher kind 0 puts it into the edited user) and creates the account: the changed email goes to the
// backend's user update (served here: backend.baseUrl) and the answer is stored through the app's UserRepository.
// Logout asks first and then starts the app over.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSettingsFragmentTest {

    private val updates = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val sent = exchange.requestBody.readBytes().decodeToString()
            val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user") {
                updates += sent
                // The answer carries a sent name, as the backend stores it.
                val name = Regex("\"name\":(\"[^\"]*\")").find(sent)?.groupValues?.get(1) ?: "\"Ann\""
                """{"user_id":7,"name":$name,"email":"ann@example.com","gender":"female","diet":"keto","age":30,"units":"metric",
                "height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":78.5,"goal":"lose","daily_step_goal":8000,
                "activity_level":"low","is_paid":false,"validation_status":"valid","created_at":"2026-01-02 10:00:00",
                "hydration_goal_ml":2000.0,"user_has_password_set":false,"consent_marketing":false,"platform":1,
                "is_donation_main_screen_enabled":false,"is_donation_user_profile_enabled":false,"guides_purchased":false}""".toByteArray()
            } else ByteArray(0)
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun close() {
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    private lateinit var users: UserRepository
    private lateinit var fragments: FragmentManager

    /** The profile (main_nav_graph started there) over the stored user, then its settings button. */
    private fun openAccountSettings(email: String?): AccountSettingsFragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as UserRepository
        runBlocking {
            users.saveUser(UserApiModel(
                7, "Ann", email, "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", 2000.0, email != null, false, 1, null, false, false, false, null, null, null, null,
            ))
        }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = hostMainGraph(activity, R.id.profile)
        fragments = host.childFragmentManager
        waitUntil { fragments.primaryNavigationFragment is ProfileFragment }

        // The settings button is the profile toolbar's action button.
        val profile = fragments.primaryNavigationFragment as ProfileFragment
        profile.binding.collapsingToolbar.binding.menuContainer.getChildAt(0).performClick()
        waitUntil { fragments.primaryNavigationFragment is AccountSettingsFragment }
        val account = fragments.primaryNavigationFragment as AccountSettingsFragment
        waitUntil { account.viewModel.userState.value != null }
        return account
    }

    @Test
    fun anEmailTypedWithoutAnAccountIsSavedThroughTheBackend() {
        val account = openAccountSettings(email = null)
        account.binding.itemEmail.editText.setText("ann@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        account.binding.btnCreateAccount.performClick()
        waitUntil { runBlocking { users.getCurrentUser() }?.email != null }

        assertEquals(listOf("{\"email\":\"ann@example.com\"}"), updates)
        assertEquals("ann@example.com", runBlocking { users.getCurrentUser() }!!.email)
    }

    // With a password, the toolbar's save (doUpdateUser) sends a typed name in the user update (trackEmailChange), and the
    // settings opened again from the profile show it.
    @Test
    fun aTypedNameIsSavedAndShownOnReopening() {
        val account = openAccountSettings(email = "a@b.c")
        account.binding.nameItem.editText.setText("Bo")
        shadowOf(Looper.getMainLooper()).idle()
        account.binding.appBar.toolbar.menu.performIdentifierAction(R.id.item_save, 0)
        waitUntil { runBlocking { users.getCurrentUser() }?.name == "Bo" }
        account.findNavController().popBackStack()
        waitUntil { fragments.primaryNavigationFragment is ProfileFragment }
        (fragments.primaryNavigationFragment as ProfileFragment).binding.collapsingToolbar.binding.menuContainer.getChildAt(0).performClick()
        waitUntil { (fragments.primaryNavigationFragment as? AccountSettingsFragment)?.let { it !== account && it.view != null && !it.binding.nameItem.editText.text.isNullOrEmpty() } == true }

        assertEquals(listOf("{\"name\":\"Bo\"}"), updates)
        assertEquals("Bo", (fragments.primaryNavigationFragment as AccountSettingsFragment).binding.nameItem.editText.text.toString())
    }

    // Back from the password screen (action_account_settings_to_set_password), the settings' new view still shows the
    // e-mail and the name, each in its own field.
    @Test
    fun theFieldsKeepTheirValuesAfterThePasswordScreen() {
        val account = openAccountSettings(email = "a@b.c")
        account.binding.itemPassword.performClick()
        waitUntil { fragments.primaryNavigationFragment is SetPasswordFragment }
        account.findNavController().popBackStack()
        waitUntil { fragments.primaryNavigationFragment === account && account.view != null }

        assertEquals(listOf("a@b.c", "Ann"), listOf(account.binding.itemEmail.editText.text.toString(), account.binding.nameItem.editText.text.toString()))
    }

    // The fields show the stored user. Logout opens the warning (action_account_settings_to_warning, LOGOUT); its confirm clears the local data
    // (AppStartupSyncInteractor through notifySettingsChanged) and the app starts over at StartActivity.
    @Test
    fun confirmedLogoutClearsTheUserAndRestartsTheApp() {
        val account = openAccountSettings(email = "a@b.c")
        assertEquals(listOf("a@b.c", "Ann"), listOf(account.binding.itemEmail.editText.text.toString(), account.binding.nameItem.editText.text.toString()))
        account.binding.btnLogout.performClick()
        waitUntil { fragments.fragments.any { it is WarningDialog && it.view != null } }
        fragments.fragments.first { it is WarningDialog }.requireView().findViewById<android.view.View>(R.id.btn_confirm)!!.performClick()
        val activity = account.requireActivity()
        // (AuthActivity itself opens MainActivity for the signed-in user when it starts.)
        val started = mutableListOf<String>()
        waitUntil { generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component!!.className }; StartActivity::class.java.name in started }

        assertEquals(null, runBlocking { users.getCurrentUser() })
        assertTrue(started.toString(), StartActivity::class.java.name in started)
    }
}
