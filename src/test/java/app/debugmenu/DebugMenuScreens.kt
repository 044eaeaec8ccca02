package app.debugmenu

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.debug.DebugStatus
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.onboarding.flow.OnboardingSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_debugmenu.receiver.AuthTokenResponseBroadcastReceiver
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.main.closeScreen

// How the debug menu's tests reach it as a tester does: the companion app's token answer unlocks the menu
// (AuthTokenResponseBroadcastReceiver against the remote config's token), then an activity opens, whose
// DebugMenuInitializer attaches the menu and registers DebugMenuReceiver for commands.
internal fun openWithUnlockedDebugMenu(app: Application, remoteDefaults: Map<String, Any> = emptyMap()): ActivityController<OnboardingActivity> =
    openWithUnlockedDebugMenu(app, remoteDefaults) { buildOnboarding(app) }

// The same with the activity build gives (MainActivity for a step that needs the main graph).
internal fun <A : Activity> openWithUnlockedDebugMenu(app: Application, remoteDefaults: Map<String, Any>, build: () -> ActivityController<A>): ActivityController<A> {
    setUpDebugMenuToken(app, remoteDefaults)
    answerDebugMenuToken(app, "token-1")
    return openWithDisplay(app, build)
}

// As the manifest's FirebaseInitializer does at process start (the menu's in-app messages section reads the
// installation id, which needs a valid-form API key: an app an earlier test of this JVM set up without one goes); the
// server's remote config holds the token the companion app hands out ("token-1").
internal fun setUpDebugMenuToken(app: Application, remoteDefaults: Map<String, Any> = emptyMap()) {
    FirebaseApp.getApps(app).filterNot { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA-test-key-0000000000000000000000").setProjectId("test").build())
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("debug_menu_client_auth_token" to "token-1") + remoteDefaults)
}

// The companion app's answer to the menu's token request.
internal fun answerDebugMenuToken(app: Application, token: String) {
    app.sendBroadcast(
        Intent(AuthTokenResponseBroadcastReceiver.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE).setPackage(app.packageName)
            .putExtra(AuthTokenResponseBroadcastReceiver.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN, token),
    )
    shadowOf(Looper.getMainLooper()).idle()
}

// An activity whose DebugMenuInitializer attaches the menu (OnboardingActivity on a one-screen flow).
internal fun openOnboardingWithDisplay(app: Application): ActivityController<OnboardingActivity> = openWithDisplay(app) { buildOnboarding(app) }

private fun buildOnboarding(app: Application): ActivityController<OnboardingActivity> {
    val flow = ZenletoFlowMapper(ScreenDataMapper()).map(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"))))
    return Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.generateIntent(app, flow, OnboardingSource, null))
}

private fun <A : Activity> openWithDisplay(app: Application, build: () -> ActivityController<A>): ActivityController<A> {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    val controller = build()
    // A device's activity context has a display (the menu's device-info section reads it); Robolectric's does not.
    var base = controller.get().baseContext
    while (base is ContextWrapper) base = base.baseContext
    ReflectionHelpers.setField(base, "mContextType", 2)
    controller.setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

// Lets the menu's work run as it comes (the looper's clock still) until check holds.
internal fun waitForMenu(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!check() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    if (!check()) throw AssertionError("The wait ran out after 60 s")
}

// As `adb shell am broadcast -a tech.torravel.debug_menu.debug_action --es command ...` sends it to the app.
internal fun sendDebugCommand(app: Application, command: String) =
    app.sendBroadcast(Intent("tech.torravel.debug_menu.debug_action").setPackage(app.packageName).putExtra("command", command))

// Ends the screen and lets its last work run, locks the menu again and removes the valid-key Firebase app (it
// outlived its test in the JVM, and later tests ran without a working Firebase).
internal fun closeUnlockedDebugMenu(controller: ActivityController<*>) {
    closeScreen(controller)
    DebugStatus.debugFlow.value = false
    FirebaseRemoteConfig.getInstance().reset()
    FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).filter { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
}
