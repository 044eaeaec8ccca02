package tech.torravel.fitapps_debugmenu.receiver

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.debug.DebugStatus
import app.debug3.DebugMenuDialogFragment
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.network2.MockNetworkErrorInterceptor
import app.onboarding.flow.OnboardingSource
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.closeScreen

// Debug menu (J64, J77) through the manifest's App: OnboardingActivity's DebugMenuInitializer (activity component)
// asks the installed companion app for a token; the answer reaches the manifest's AuthTokenResponseBroadcastReceiver,
// which unlocks the menu when it equals the remote config's token. The menu then lists DebugMenuInitializer's sections
// (DebugMenuViewModel from ViewModelC), and a switch runs its entry's action.
@RunWith(RobolectricTestRunner::class)
class AuthTokenResponseBroadcastReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    init { printUncaughtExceptions() }

    @After
    fun reset() {
        closeScreen(controller)
        DebugStatus.debugFlow.value = false
        MockNetworkErrorInterceptor.simulateNetworkErrors = false
        FirebaseRemoteConfig.getInstance().reset()
        // The app set up with a valid-form key goes: later tests of this JVM run without a working Firebase.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).filter { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
    }

    private fun answer(token: String) {
        app.sendBroadcast(
            Intent(AuthTokenResponseBroadcastReceiver.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE).setPackage(app.packageName)
                .putExtra(AuthTokenResponseBroadcastReceiver.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN, token),
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AppCompatActivity.menu() = supportFragmentManager.findFragmentByTag(DebugMenuDialogFragment::class.java.name)

    private fun View.switches(): List<SwitchMaterial> = when (this) {
        is SwitchMaterial -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).switches() }
        else -> emptyList()
    }

    @Test
    fun theCompanionAppsTokenOpensTheMenuAndItsSwitchRuns() {
        val companion = "tech.torravel.fitapps_debugmenu_authentificator"
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = companion; applicationInfo = ApplicationInfo().apply { packageName = companion } },
        )
        // The server's remote config holds the token the companion app hands out.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("debug_menu_client_auth_token" to "token-1"))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // As the manifest's FirebaseInitializer does at process start (the in-app messages section reads the installation id).
        // An app an earlier test of this JVM set up without a valid API key goes first (the installation id needs one).
        FirebaseApp.getApps(app).filterNot { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA-test-key-0000000000000000000000").setProjectId("test").build())
        val flow = ZenletoFlowMapper(ScreenDataMapper()).map(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"))))
        controller = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.generateIntent(app, flow, OnboardingSource, null))
        val activity = controller.setup().get()
        // A device's activity context has a display (the device-info section reads it); Robolectric's does not.
        var base = activity.baseContext
        while (base is ContextWrapper) base = base.baseContext
        ReflectionHelpers.setField(base, "mContextType", 2)
        shadowOf(Looper.getMainLooper()).idle()
        val requests = shadowOf(app).broadcastIntents.filter { it.action?.endsWith("TOKEN_REQUEST") == true }
        assertEquals(listOf(companion), requests.map { it.`package` })

        answer("token-2")
        assertNull(activity.menu())
        answer("token-1")
        val menu = activity.menu() as DebugMenuDialogFragment

        // The sections load on the main thread; the network section's "Simulate" switch turns on the simulated errors.
        val end = System.currentTimeMillis() + 10_000
        while (menu.requireView().switches().none { it.text == "Simulate" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        menu.requireView().switches().first { it.text == "Simulate" }.performClick()
        assertTrue(MockNetworkErrorInterceptor.simulateNetworkErrors)
    }
}
