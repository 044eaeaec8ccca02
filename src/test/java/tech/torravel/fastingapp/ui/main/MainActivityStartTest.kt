package tech.torravel.fastingapp.ui.main

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.flow.jsonServer
import app.prefs2.CaloriesPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.meal3.AppUpdateType
import app.meal3.OnboardingFlow
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import org.junit.runner.RunWith
import pelveno.push.Pelveno
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment

// The manifest's App hosts the activity: its activity component injects it, ViewModelC gives it MainViewModel
// (id 11), QuasaBexViewModel and the start destination's MainLoadingViewModel (id 12); the main tabs' real
// BottomNavigationFragment (its Hilt base injects it through the fragment component) gets BottomNavigationViewModel
// (id 15) and the activity's InsightTriggerViewModel.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class MainActivityStartTest {

    private val app: App by lazy { ApplicationProvider.getApplicationContext() }
    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theLoadingScreenSendsTheUserToTheMainTabsWithTheLaunchActionSeedsThePlansAndMigratesTheOldInsightIds() {
        // A bookmark and a read story still under their old ids.
        val db = (app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as PersistenceDatabase
        db.openHelper.writableDatabase.execSQL("INSERT INTO save_insights_id (article_id, is_new) VALUES (1, 0)")
        db.openHelper.writableDatabase.execSQL("INSERT INTO read_insights_id (article_id) VALUES (2)")
        // WorkManager keeps one instance in the JVM: only the requests made since this start count.
        val work = WorkManager.getInstance(app)
        val earlier = listOf("migrate_insight_bookmarks_id", "migrate_read_insights_id").flatMap { tag -> work.getWorkInfosByTag(tag).get().map { it.id } }
        val navController = startMainAndLoad(DeeplinkAction.OpenJournal)

        // With no push in the launch action the loading screen opens the main tabs (in place of itself) and hands
        // them the launch action, from which the tab bar picks its first tab.
        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.bottom_navigation, entry.destination.id)
        assertEquals(DeeplinkAction.OpenJournal, entry.arguments!!.getParcelable("arg_launch_action", DeeplinkAction::class.java))
        assertTrue(navController.previousBackStackEntry == null)
        assertEquals(R.id.journal, bottomNavigation(navController).selectedItemId)
        // MainViewModel's start seeds the default fasting plans into the empty database.
        val plans = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        idleUntil { !runBlocking { plans.hasNoPlans() } }
        assertFalse(runBlocking { plans.hasNoPlans() })
        // The loading screen's sync (MainLoadingSyncCoroutine kind 7) enqueues both migrations under the tags the
        // insights screens watch.
        assertEquals(1, work.getWorkInfosByTag("migrate_insight_bookmarks_id").get().count { it.id !in earlier })
        assertEquals(1, work.getWorkInfosByTag("migrate_read_insights_id").get().count { it.id !in earlier })
    }

    @Test
    fun aPushWithALinkOpensTheMainTabsAndThenTheLink() {
        val push = Pelveno("i1", "", emptyList(), "text", "c1", "category", "", "", "https://link.example/offer", "", "")
        val navController = startMainAndLoad(DeeplinkAction.HandlePelvenoPush(push))

        assertEquals(R.id.bottom_navigation, navController.currentDestination!!.id)
        assertEquals(R.id.dashboard, bottomNavigation(navController).selectedItemId)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://link.example/offer", opened.dataString)
    }

    @Test
    fun withAPlayStoreThatFindsNoPurchasesTheStartUpGoesOnPastThePurchaseCheckAndSeedsTheLiquids() {
        installPlayStore(app)
        // With no purchases on the device the purchase check syncs the user's features from the subscriptions
        // backend (a local server here).
        val server = jsonServer("/" to """{"features":[]}""")
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try { startMainAndLoad(null) } finally { server.stop(0); System.clearProperty("subscriptions.baseUrl") }

        // The step after the purchase check seeds the default liquids into the empty database.
        val liquidsMissing = AppComponent2.provideGetLiquidTypesInteractor(app.componentHolder.generatedComponent() as AppComponent2)
        assertFalse(runBlocking { liquidsMissing() })
    }

    // A user who weighed in on another device signs in here: the loading (MainLoadingSyncCoroutine kind 12) fetches the
    // user's weights from the backend (its stand-in) into the empty weight table.
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theLoadingFetchesTheUsersWeights() = withBackend { backend ->
        signIn(backend, """[{"created_at":"2026-12-10T08:00:00","weight":77.7}]""")
        startMainAndLoad(null)

        val db = (app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as PersistenceDatabase
        db.query("SELECT weight FROM daily_weight", null).use { assertTrue(it.moveToFirst() && it.getFloat(0) == 77.7f && it.count == 1) }
    }

    // A release newer than this one that may not be skipped, published in the remote config: the loading's force-update
    // check (checkAppUpdateJob) asks for the required update (the activity's AppUpdateLauncher, Play's in-app update).
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aRequiredReleaseInTheRemoteConfigAsksForTheUpdate() = withBackend { backend ->
        val config = File.createTempFile("remote-config", ".json").apply { writeText("""{"force_update":{"app_version":"9.0.0","is_skip":false}}""") }
        System.setProperty("remoteconfig.file", config.path)
        try {
            signIn(backend, "[]")
            startMainAndLoad(null)
            idleUntil { controller.get().sessionTracker.updateType == AppUpdateType.REQUIRED }
            assertEquals(AppUpdateType.REQUIRED, controller.get().sessionTracker.updateType)
        } finally {
            System.clearProperty("remoteconfig.file")
            config.delete()
        }
    }

    // The feature flags the loading sends to analytics, and keeps as sent, give each app-menu flag its own published
    // value.
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theLoadingSendsTheAppMenuFlagsTheirOwnValues() = withBackend { backend ->
        val config = File.createTempFile("remote-config", ".json").apply { writeText("""{"app_menu_share_feedback":"off","app_menu_sub_manage":"A"}""") }
        System.setProperty("remoteconfig.file", config.path)
        try {
            signIn(backend, "[]")
            startMainAndLoad(null)
            val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
            idleUntil { runBlocking { prefs.sentFeatureFlags.get() } != null }
            val sent = runBlocking { prefs.sentFeatureFlags.get() }!!
            assertEquals("off", sent["flag_app_menu_share_feedback"])
            assertEquals("A", sent["flag_app_menu_sub_manage"])
        } finally {
            System.clearProperty("remoteconfig.file")
            config.delete()
        }
    }

    // A screen-flow push (its Zenleto project and screens): the loading asks the onboarding server (a local one here,
    // which knows the flow only by its project's name) for the project's flow and opens the push's screens of it in the
    // onboarding over the main tabs.
    @Test
    fun aScreenFlowPushOpensItsFlow() {
        val zenleto = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/get-flow") { exchange ->
                val body = """{"flow_name":"push_flow","data":[{"identifier":"ob_gender"},{"identifier":"promo_unlock_c_1","is_payment":true}]}""".toByteArray()
                exchange.sendResponseHeaders(if (exchange.requestURI.query == "flow_name=push_flow") 200 else 404, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${zenleto.address.port}/")
        val push = Pelveno("i2", "push_flow", listOf("ob_gender"), "text", "c2", "category", "", "", "", "", "")
        try { startMainAndLoad(DeeplinkAction.HandlePelvenoPush(push)) } finally { zenleto.stop(0); System.clearProperty("zenleto.baseUrl") }

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("ob_gender"), opened.getSerializableExtra("extra_flow", OnboardingFlow::class.java)!!.data!!.map { it.screen.id })
    }

    // The backend's stand-in (stubs/backend/server.py) as the start command runs it, the app pointed at it (the app
    // reads the addresses when it builds its graph: a test that uses it makes the app later).
    private fun withBackend(test: (String) -> Unit) {
        val server = ProcessBuilder("python3", "../../stubs/backend/server.py").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val options = Regex("-D(\\S+?)=(\\S+)").findAll(server.inputStream.bufferedReader().readLine()).associate { it.groupValues[1] to it.groupValues[2] }
        val before = options.keys.associateWith { System.getProperty(it) }
        try {
            options.forEach { (key, value) -> System.setProperty(key, value) }
            test(options.getValue("backend.baseUrl"))
        } finally {
            server.destroy()
            before.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        }
    }

    // A user signed up on the backend with the weights given, this device signed in with the user's token (the store
    // installed, as on a device).
    private fun signIn(backend: String, weights: String) {
        fun post(path: String, body: String, token: String?) = (URL(backend + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("token", it) }
            outputStream.use { it.write(body.toByteArray()) }
            getHeaderField("token").also { inputStream.close() }
        }
        val token = post("sign-up", """{"email":"ann@example.com","weight":80.0}""", null)
        post("user/weights", weights, token)
        runBlocking { app.prefManager.authToken.value.set(token) }
        installPlayStore(app)
    }

    // Starts MainActivity as StartActivity's OpenMain effect does, with the real MainLoadingFragment as the graph's
    // start, and lets the start-up sync run until the loading screen has moved on (its network steps, and its billing
    // step without a store, fail on this machine, which moves the screen on too).
    private fun startMainAndLoad(launchAction: DeeplinkAction?): NavController {
        setUpDevice(app)
        controller = buildMainActivity(mainIntent(launchAction))
        val made = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                super.instantiate(classLoader, className).also { made += it }
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(made.any { it is MainLoadingFragment })

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        idleUntil { navController.currentDestination?.id == R.id.bottom_navigation }
        return navController
    }

    // The tab bar of the main tabs' real BottomNavigationFragment, once the nav host shows it in place of the loading
    // screen.
    private fun bottomNavigation(navController: NavController): BottomNavigationView {
        val host = mainHost(controller)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is BottomNavigationFragment }
        val tabs = host.childFragmentManager.primaryNavigationFragment as BottomNavigationFragment
        return tabs.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    }
}
