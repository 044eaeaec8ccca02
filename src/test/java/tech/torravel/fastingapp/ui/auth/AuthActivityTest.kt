package tech.torravel.fastingapp.ui.auth

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginScreen
import app.auth.ResetPasswordScreen
import app.flow.jsonServer
import app.meal3.AppUpdateType
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import app.meal3.OnboardingFlow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity

// AuthActivity as StartActivity's "Log in" opens it, through the manifest's App: its layout hosts auth_nav_graph, whose
// start is the login flow's LoginFragment (LoginScreen) over the activity's AuthViewModel (backend served here:
// backend.baseUrl).
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() {
        if (::controller.isInitialized) controller.close()
        requests.clear()
        status = 200
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    companion object {
        private val requests = CopyOnWriteArrayList<String>()
        @Volatile private var status = 200

        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
                val body = if (status == 401) """{"error":{"message":"wrong e-mail or password","data":null}}""".toByteArray()
                else """{"user_id":7,"name":"Ann","email":"ann@example.com","gender":"female","diet":"keto","age":30,
                    "units":"metric","height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":80.0,"goal":"lose",
                    "daily_step_goal":8000,"activity_level":"low","is_paid":false,"validation_status":"valid",
                    "created_at":"2026-01-02 10:00:00","hydration_goal_ml":2000.0,"user_has_password_set":true,
                    "consent_marketing":false,"platform":1,"is_donation_main_screen_enabled":false,
                    "is_donation_user_profile_enabled":false,"guides_purchased":false}""".toByteArray()
                exchange.responseHeaders.add("token", "token-7")
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }

        // The backend's client is built once with the address it finds then, so the address is set before any test.
        @JvmStatic @BeforeClass
        fun serveTheBackend() {
            System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic @AfterClass
        fun stopTheBackend() {
            server.stop(0)
            System.clearProperty("backend.baseUrl")
        }
    }

    private fun start(): AuthActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        return controller.get()
    }

    private inline fun <reified T : Fragment> screen(activity: AuthActivity): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.auth_nav_host) as NavHostFragment
        idleUntil(activity) { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    // Log in is enabled once both fields have text; it signs in on the backend, the user it answers is stored, and the
    // activity's sign-up state (the stored user) opens MainActivity for a user who has had the plan onboarding.
    @Test
    fun logsInAndOpensMain() {
        runBlocking { app.prefManager.needToShowOnboardingPlan.value.set(false) }
        val activity = start()
        val started = logIn(activity)
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertTrue(requests.toString(), requests.single().startsWith("POST /sign-in "))
        assertTrue(requests.single(), requests.single().contains("\"secret\""))
        assertTrue(activity.isFinishing)
    }

    // The backend refuses a wrong password (401): the message it answers shows (AppNavigator.showError, online).
    @Test
    fun aRefusedLogInShowsTheServersMessage() {
        status = 401
        val activity = start()
        val login = screen<LoginScreen>(activity).binding!!
        login.emailInputEt.setText("ann@example.com")
        login.passwordInputEt.setText("wrong")
        idleUntil(activity) { login.btnLogin.isEnabled }
        login.btnLogin.performClick()

        idleUntil(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong e-mail or password", ShadowToast.getTextOfLatestToast())
    }

    // A user who has not had the plan onboarding is sent to it, with the flow the onboarding server gives (zenleto.baseUrl).
    @Test
    fun aUserWithoutThePlanOnboardingIsSentToIt() {
        val flows = jsonServer("/get-flow" to """{"flow_name":"plan_flow","data":[]}""")
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${flows.address.port}/")
        try {
            val started = logIn(start())
            assertEquals(PlanOnboardingActivity::class.java.name, started?.component?.className)
            assertEquals("plan_flow", started?.getSerializableExtra("extra_flow", OnboardingFlow::class.java)?.flowName)
        } finally {
            flows.stop(0)
            System.clearProperty("zenleto.baseUrl")
        }
    }

    // Types the user's e-mail and password (log in turns on only with both) and logs in; the activity it opens next.
    private fun logIn(activity: AuthActivity): android.content.Intent? {
        val login = screen<LoginScreen>(activity).binding!!
        login.emailInputEt.setText("ann@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!login.btnLogin.isEnabled)
        login.passwordInputEt.setText("secret")
        idleUntil(activity) { login.btnLogin.isEnabled }
        login.btnLogin.performClick()
        var started: android.content.Intent? = null
        idleUntil(activity) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started
    }

    // The forgot-password button opens the reset screen with the typed e-mail; send posts the reset request, and its
    // success closes the activity (BaseResetPasswordFragment).
    @Test
    fun forgotPasswordSendsTheResetMail() {
        val activity = start()
        val login = screen<LoginScreen>(activity).binding!!
        login.emailInputEt.setText("ann@example.com")
        login.enterAsMeButton.performClick()
        val reset = screen<ResetPasswordScreen>(activity).binding!!
        assertEquals("ann@example.com", reset.editEmail.text.toString())
        reset.submitButton.performClick()

        idleUntil(activity) { activity.isFinishing }
        assertEquals(listOf("POST /restore-password {\"email\":\"ann@example.com\"}"), requests)
    }

    // Back on the reset screen returns to the log-in, as the activity's default nav host takes the back key.
    @Test
    fun backOnTheResetScreenReturnsToTheLogIn() {
        val activity = start()
        screen<LoginScreen>(activity).binding!!.enterAsMeButton.performClick()
        screen<ResetPasswordScreen>(activity)
        activity.onBackPressedDispatcher.onBackPressed()

        screen<LoginScreen>(activity)
        assertTrue(!activity.isFinishing)
    }

    // The backend answers the sign-in with 426 (upgrade required): its client's AppUpdateInterceptor tracks a required
    // update on the app's one tracker, which the activity's AppUpdateViewModel hands to its AppUpdateLauncher (Play's
    // in-app update, which finds no store under Robolectric).
    @Test
    fun anUpgradeRequiredAnswerAsksForTheRequiredUpdate() {
        status = 426
        val activity = start()
        val login = screen<LoginScreen>(activity).binding!!
        login.emailInputEt.setText("ann@example.com")
        login.passwordInputEt.setText("secret")
        idleUntil(activity) { login.btnLogin.isEnabled }
        login.btnLogin.performClick()

        idleUntil(activity) { activity.appUpdateLauncher.updateType == AppUpdateType.REQUIRED }
        assertEquals(AppUpdateType.REQUIRED, activity.appUpdateLauncher.updateType)
    }
}
