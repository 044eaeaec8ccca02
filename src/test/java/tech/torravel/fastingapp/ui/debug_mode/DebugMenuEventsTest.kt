package tech.torravel.fastingapp.ui.debug_mode

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.debug.DebugStatus
import app.debug3.DebugMenuDialogFragment
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.onboarding.flow.OnboardingSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feedback.FeedbackType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import tech.torravel.fastingapp.ui.nps.NpsDialog
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import tech.torravel.fitapps_debugmenu.receiver.AuthTokenResponseBroadcastReceiver
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// Debug menu's test buttons (J64) through the manifest's App, sent as debug commands as in ShowDatePickerTest: NPS's
// and Rate Us's "Test present" and "Take Screenshots" each reach DebugMenuInitializer on their own event and open their
// own dialog (or send the screenshots signal), and the menu closes.
@RunWith(RobolectricTestRunner::class)
class DebugMenuEventsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    // Crashlytics ends the process on an uncaught exception when the JVM has no handler (as in MainActivityStartTest).
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    @After
    fun reset() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        DebugStatus.debugFlow.value = false
        FirebaseRemoteConfig.getInstance().reset()
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).filter { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Unlocks the menu and opens an activity with it, as ShowDatePickerTest does, then sends the command.
    private fun send(command: String): OnboardingActivity {
        FirebaseApp.getApps(app).filterNot { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA-test-key-0000000000000000000000").setProjectId("test").build())
        // The native rating popup off, so Rate Us's test opens the app's own dialog rather than Play's review flow.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("debug_menu_client_auth_token" to "token-1", "native_rating_popup" to "off"))
        app.sendBroadcast(
            Intent(AuthTokenResponseBroadcastReceiver.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE).setPackage(app.packageName)
                .putExtra(AuthTokenResponseBroadcastReceiver.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN, "token-1"),
        )
        shadowOf(Looper.getMainLooper()).idle()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val flow = ZenletoFlowMapper(ScreenDataMapper()).map(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"))))
        controller = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.generateIntent(app, flow, OnboardingSource, null))
        var base = controller.get().baseContext
        while (base is ContextWrapper) base = base.baseContext
        ReflectionHelpers.setField(base, "mContextType", 2)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        waitFor { activity.supportFragmentManager.fragments.any { it is DebugMenuDialogFragment } }
        app.sendBroadcast(Intent("tech.torravel.debug_menu.debug_action").setPackage(app.packageName).putExtra("command", command))
        return activity
    }

    private fun OnboardingActivity.menuClosed() = supportFragmentManager.fragments.none { it is DebugMenuDialogFragment }

    @Test
    fun npsTestPresentOpensTheNpsSurvey() {
        val activity = send("nps/test_present")
        waitFor { activity.supportFragmentManager.fragments.any { it is NpsDialog } && activity.menuClosed() }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NpsDialog>().single()
        assertEquals(FeedbackType.NPS, dialog.requireArguments().getSerializable("type"))
        assertTrue(activity.menuClosed())
    }

    @Test
    fun rateUsTestPresentOpensTheRateUsDialog() {
        val activity = send("rate_us/test_present")
        waitFor { activity.supportFragmentManager.fragments.any { it is RateUsDialog } && activity.menuClosed() }
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<RateUsDialog>().size)
        assertTrue(activity.menuClosed())
    }

    @Test
    fun takeScreenshotsSendsTheScreenshotsSignal() {
        var signalled = false
        val activity = send("take_screenshots/take_screenshots")
        activity.supportFragmentManager.setFragmentResultListener("key_take_screenshots", activity) { _, _ -> signalled = true }
        waitFor { signalled && activity.menuClosed() }
        assertTrue(signalled)
        assertTrue(activity.menuClosed())
    }
}
