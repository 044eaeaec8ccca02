package app.debugmenu

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.debug.DebugStatus
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.network2.MockNetworkErrorInterceptor
import app.onboarding.flow.OnboardingSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_debugmenu.receiver.AuthTokenResponseBroadcastReceiver
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// Debug commands (J78) through the manifest's App: once the companion app's token has unlocked the menu
// (AuthTokenResponseBroadcastReceiver), each activity's DebugMenuInitializer registers DebugMenuReceiver, and the
// broadcast's "section/action:params" command runs that entry of DebugMenuInitializer's section.
@RunWith(RobolectricTestRunner::class)
class DebugMenuReceiverTest {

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
        MockNetworkErrorInterceptor.simulateNetworkErrors = false
        FirebaseRemoteConfig.getInstance().reset()
        // The app set up with a valid-form key goes: later tests of this JVM run without a working Firebase.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).filter { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
    }

    @Test
    fun aCommandRunsTheNamedEntryOfItsSection() {
        // As the manifest's FirebaseInitializer does at process start (the menu's in-app messages section reads the id).
        // An app an earlier test of this JVM set up without a valid API key goes first (the installation id needs one).
        FirebaseApp.getApps(app).filterNot { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA-test-key-0000000000000000000000").setProjectId("test").build())
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("debug_menu_client_auth_token" to "token-1"))
        app.sendBroadcast(
            Intent(AuthTokenResponseBroadcastReceiver.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE).setPackage(app.packageName)
                .putExtra(AuthTokenResponseBroadcastReceiver.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN, "token-1"),
        )
        shadowOf(Looper.getMainLooper()).idle()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val flow = ZenletoFlowMapper(ScreenDataMapper()).map(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"))))
        controller = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.generateIntent(app, flow, OnboardingSource, null))
        // A device's activity context has a display (the menu's device-info section reads it); Robolectric's does not.
        var base = controller.get().baseContext
        while (base is ContextWrapper) base = base.baseContext
        ReflectionHelpers.setField(base, "mContextType", 2)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()

        // As `adb shell am broadcast -a tech.torravel.debug_menu.debug_action --es command ...` sends it to the app.
        app.sendBroadcast(Intent("tech.torravel.debug_menu.debug_action").setPackage(app.packageName).putExtra("command", "network errors/simulate:true"))
        val end = System.currentTimeMillis() + 20_000
        while (!MockNetworkErrorInterceptor.simulateNetworkErrors && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(MockNetworkErrorInterceptor.simulateNetworkErrors)
    }
}
