package tech.torravel.fastingapp.ui.start

import android.content.Context
import android.content.pm.ShortcutManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import analytics.ProviderType
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsProvider
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.di2.ViewModelC
import app.loading.MainLoadingSyncCoroutine
import app.meal3.OnboardingFlow
import app.shortcuts.AppShortcutManager
import app.shortcutdata.ShortcutType
import app.notification.NotificationScheduler
import androidx.appcompat.app.AlertDialog
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.flow.jsonServer
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pelveno.PelvenoClient
import pelveno.push.Pelveno
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.launch.LaunchWorkaroundActivity
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.MainViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivityTest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.setUpDevice
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity

// The launcher on a fresh install, through the manifest's App: LaunchWorkaroundActivity forwards to
// StartActivity, whose view model waits out the deferred deep link, loads the onboarding flow and
// opens OnboardingActivity with it.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StartActivityTest.PlayServicesAdId::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class StartActivityTest {

    // Play services as on a device: the start reports the advertising id it gives.
    @Implements(AdvertisingIdClient::class)
    class PlayServicesAdId {
        companion object {
            @JvmStatic @Implementation
            fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info("test-ad-id", false)
        }
    }

    // Crashlytics (the start's error path reaches it) would end the process on an uncaught exception.
    init { printUncaughtExceptions() }

    // The onboarding flow, and the backend (backend.baseUrl, read when App builds its graph) for the tests that set an
    // answer on it.
    private val server = jsonServer("/get-flow" to FLOW).also { System.setProperty("backend.baseUrl", "http://127.0.0.1:${it.address.port}/") }

    private val controllers = mutableListOf<ActivityController<*>>()

    // StartActivity's content is a Compose screen: its activities end after the test, as MainActivityStartTest explains.
    @After
    fun close() {
        controllers.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop(0)
        System.clearProperty("zenleto.baseUrl")
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun freshInstallOpensTheOnboardingWithTheLoadedFlow() {
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val context: Context = ApplicationProvider.getApplicationContext()
        // A device has an ANDROID_ID; Robolectric has none.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The launcher finishes in onCreate, so Android runs none of its later callbacks.
        val launcher = Robolectric.buildActivity(LaunchWorkaroundActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { controllers += it }.get()
        val next = nextStarted(shadowOf(launcher).nextStartedActivity)
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals("flow_a", next.getSerializableExtra("extra_flow", OnboardingFlow::class.java)!!.flowName)
    }

    // A signed-in user taps a weight reminder: StartActivity gets the click intent NotificationScheduler builds,
    // the reminder tracks push_open and main opens with the reminder's launch action.
    @Test
    fun reminderTapTracksPushOpenAndOpensMainWithItsAction() {
        val app = signedIn()
        val events = trackedEvents(app)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        val scheduler = component.notificationSchedulerProvider.get() as NotificationScheduler
        val click = runBlocking {
            val weight = scheduler.findNotificationByType("weight_in_reminder")!!
            scheduler.buildNotification(weight, bundleOf("notification_type" to "weight_in_reminder")).contentIntent
        }


        val next = nextStarted(shadowOf(click).savedIntent)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(DeeplinkAction.LogWeight, next.getParcelableExtra("arg_launch_action", DeeplinkAction::class.java))
        assertTrue(events.toString(), "push_open" to mapOf("push_category" to "weight_in_reminder") in events)
    }

    // A signed-in user's launcher shortcut (the code's ShortcutType; the app ships no res/xml/shortcuts.xml): its
    // intent's "type" extra reaches StartViewModel's saved state, which opens Main with the type's launch action.
    @Test
    fun aShortcutOpensMainWithItsLaunchAction() {
        val app = signedIn()
        val shortcut = AppShortcutManager.createShortcutInfo(app, ShortcutType.MANAGE_SUBSCRIPTION).intent!!
        val next = nextStarted(shortcut)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(DeeplinkAction.OpenManageSubscriptionPopup, next.getParcelableExtra("arg_launch_action", DeeplinkAction::class.java))
    }

    // A signed-in user opens a Pelveno push from its notification (HandlePushWorker's intent): StartViewModel tracks
    // push_open and reports the click on the push's interaction to Pelveno (a local server) under the device's push
    // contact, which Main's start (MainViewModel's syncPushToken) stored from the device's push token, and Main opens
    // with the push; a push without an interaction id reports no click.
    @Test
    @Config(shadows = [OnboardingActivityTest.DeviceToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun aPelvenoPushIsReportedOpenedAndClicked() {
        val statuses = CopyOnWriteArrayList<String>()
        val pelveno = jsonServer("/contact" to "42").apply {
            createContext("/interaction/") { exchange ->
                statuses += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
        }
        val baseUrl = System.getProperty("pelveno.baseUrl")
        System.setProperty("pelveno.baseUrl", "http://127.0.0.1:${pelveno.address.port}/")
        try {
            val app = signedIn()
            val events = trackedEvents(app)
            val component = app.componentHolder.generatedComponent() as AppComponent2
            val client = component.pelvenoClientProvider.get() as PelvenoClient
            val main = ViewModelC(component, SavedStateHandle()).mainViewModelProvider.get() as MainViewModel
            try { assertTrue(idleUntil { runBlocking { client.getPushToken() } == "fcm-token" }) } finally { main.viewModelScope.cancel() }
            val push = Pelveno("i1", "", emptyList(), "Fast tonight", "c1", "marketing", "", "", "", "", "")

            // A push without an interaction id first: it reports no click (no PUT /interaction//status).
            nextStarted(Intent(app, StartActivity::class.java).putExtra("notification_data", push.copy(interactionId = "")))
            val next = nextStarted(Intent(app, StartActivity::class.java).putExtra("notification_data", push))
            assertEquals(DeeplinkAction.HandlePelvenoPush(push), next.getParcelableExtra("arg_launch_action", DeeplinkAction::class.java))
            assertTrue(events.toString(), events.any { (name, params) -> name == "push_open" && params?.get("push_campaign_id") == "c1" })
            assertTrue(idleUntil { statuses.any { it.startsWith("/interaction/i1/") } })
            val status = statuses.single()
            assertTrue(status, status.startsWith("/interaction/i1/status ") && "\"CLICKED\"" in status && "\"fcm-token\"" in status)
        } finally {
            pelveno.stop(0)
            if (baseUrl == null) System.clearProperty("pelveno.baseUrl") else System.setProperty("pelveno.baseUrl", baseUrl)
        }
    }

    // The loading's shortcut step (MainLoadingViewModel's share-feedback step, MainLoadingSyncCoroutine kind 0) publishes
    // the share-feedback shortcut while its flag shows it (the remote config's default); the launcher's tap on it opens
    // Main with contact us.
    @Test
    fun theLoadingPublishesTheShareFeedbackShortcutWhichOpensContactUs() {
        printUncaughtExceptions()
        val app = signedIn()
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val loading = ViewModelC(component, SavedStateHandle()).mainLoadingViewModelProvider.get() as MainLoadingViewModel
        runBlocking { MainLoadingSyncCoroutine(loading, 0).invokeSuspend() }
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        assertTrue(idleUntil { shortcuts.dynamicShortcuts.isNotEmpty() })

        val shareFeedback = shortcuts.dynamicShortcuts.single()
        assertEquals(ShortcutType.SHARE_FEEDBACK.key, shareFeedback.id)
        val next = nextStarted(shareFeedback.intent!!)
        assertEquals(DeeplinkAction.OpenContactUs, next.getParcelableExtra("arg_launch_action", DeeplinkAction::class.java))
    }

    // The analytics events the app tracks from now on (a provider the tracker sends them to).
    private fun trackedEvents(app: App): MutableList<Pair<String, Map<String, Any?>?>> {
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>?>>()
        app.analyticsTracker.analyticsManager.allowedUserProperties = setOf(object : AnalyticsProvider {
            override val providerType = ProviderType.FIREBASE
            override fun setUserId(userId: String) {}
            override fun trackEvent(eventName: String, params: Map<String, Any?>?) { events += eventName to params }
        })
        return events
    }

    // Offline, the flow cannot load (the onboarding server fails its first answer): the splash goes down for the start's
    // no-connection dialog, and its retry, back online, opens the onboarding with the flow.
    @Test
    fun aFailedFlowLoadShowsTheErrorAndItsRetryOpensTheOnboarding() {
        var loads = 0
        server.createContext("/flaky/get-flow") { exchange ->
            val body = FLOW.toByteArray()
            exchange.sendResponseHeaders(if (loads++ == 0) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${server.address.port}/flaky/")
        val app: App = ApplicationProvider.getApplicationContext()
        setUpDevice(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().also { controllers += it }.get()

        val deadline = System.currentTimeMillis() + 60_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && !start.isSplashEnabled)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val next = nextStarted(start)
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals(2, loads)
    }

    // A deferred deep link reaches the start through the one listener App subscribes to AppsFlyer: its auth link
    // signs the user in by the token it carries (GET user on the backend) and opens main.
    @Test
    fun aDeferredAuthLinkSignsTheUserInAndOpensMain() {
        val tokens = CopyOnWriteArrayList<String>()
        server.createContext("/user") { exchange ->
            tokens += exchange.requestHeaders.getFirst("token")
            val body = USER.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val app: App = ApplicationProvider.getApplicationContext()
        setUpDevice(app)
        runBlocking { app.prefManager.needToShowOnboardingPlan.value.set(false) }
        // As the SDK reports a deferred deep link.
        (app.generatedComponent() as AppComponent2).udlHandler.onDeepLinking(DeepLinkResult(DeepLink.AFInAppEventType(JSONObject(mapOf("deep_link_value" to "auth", "deep_link_sub1" to "token-7"))), null))

        val next = nextStarted(Intent(app, StartActivity::class.java))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(setOf("token-7"), tokens.toSet())
    }

    // A signed-in user who has had the plan onboarding, on a device with an ANDROID_ID.
    private fun signedIn(): App {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking {
            app.prefManager.authToken.value.set("token")
            app.prefManager.needToShowOnboardingPlan.value.set(false)
        }
        return app
    }

    // StartActivity started with the intent, and the activity it opens next. Its view model waits for the deep link on
    // its own dispatcher (3 s of real time); the effect then reaches the activity through the main looper.
    private fun nextStarted(intent: Intent): Intent =
        nextStarted(Robolectric.buildActivity(StartActivity::class.java, intent).setup().also { controllers += it }.get())

    private fun nextStarted(start: StartActivity): Intent {
        val deadline = System.currentTimeMillis() + 60_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(start).nextStartedActivity
        }
        return next!!
    }

    companion object {
        private const val FLOW = """{"flow_name":"flow_a","data":[{"identifier":"ob_goal"}]}"""
        private const val USER = """{"user_id":7,"name":"Ann","email":"ann@example.com","gender":"female","diet":"keto","age":30,
            "units":"metric","height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":80.0,"goal":"lose",
            "daily_step_goal":8000,"activity_level":"low","is_paid":false,"validation_status":"valid",
            "created_at":"2026-01-02 10:00:00","hydration_goal_ml":2000.0,"user_has_password_set":true,
            "consent_marketing":false,"platform":1,"is_donation_main_screen_enabled":false,
            "is_donation_user_profile_enabled":false,"guides_purchased":false}"""
    }
}
