package app.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.common.SharedHelpers
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.fasting.mvi.DataState
import app.prefs2.CaloriesPreferences
import app.shared.AppUtils
import app.sync3.DashboardTutorialProperty
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.nodes

// The manifest's App hosts MainActivity (its start seeds the default plans); the dashboard tab's DashboardFragment (its
// Hilt base injects it through the fragment component) gets DashboardViewModel and the widgets' view models from
// ViewModelC (ids 40-44), and its content combines their states.
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    // Crashlytics hands an uncaught exception on to the process's handler and ends the process when there is none.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    // Ends the screen and lets its last queued work run before Robolectric empties the main looper (see
    // MainActivityStartTest).
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun theDashboardOpensOnTheStoredRunningFast() {
        // A fast started two hours ago, as the fasting service stores its start.
        app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).edit()
            .putString("pref_start_time", LocalDateTime.now().minusHours(2).toString()).commit()

        val dashboard = openDashboard()

        // The timer card's state comes from the stored start and the seeded default plan: a fast is running.
        val until = System.currentTimeMillis() + 10_000
        while ((dashboard.getFastingTimerViewModel().state.value as? DataState)?.isFasting != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        val timer = dashboard.getFastingTimerViewModel().state.value as DataState
        assertTrue(timer.isFasting)
        assertEquals(R.string.fasting_remaining_time, (timer.title as app.core2.ResourceText).resId)
    }

    // With no fast running, the timer card's start button (the DashboardScreen stand-in posts OnFeatureClicked(START_FASTING)
    // to FastingTimerViewModel) passes the freemium gate for a paid user (the subscriptions backend, a local server here,
    // grants a feature) and the dashboard has the fasting service start the fast: its start is stored, the timer is fasting.
    @Test
    fun theTimersStartButtonStartsAFast() {
        grantFeatures()
        val dashboard = openDashboard()
        val timer = { dashboard.getFastingTimerViewModel().state.value as? DataState }
        val startText = app.getString(R.string.dashboard_fasting_start_fasting)
        val root = { (dashboard.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest }
        val start = { root().semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == startText } } }
        idleUntil { timer()?.isFasting == false && start() != null }
        generateSequence(start()!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        idleUntil { timer()?.isFasting == true }
        assertTrue(timer()!!.isFasting)
        assertTrue(app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).contains("pref_start_time"))
    }

    // The timer card's eating window (the dashboard's ShowEatingWindowDialogue effect opens it over the main tabs by
    // action_fasting_to_eating_window): its stepper moves the window half an hour, and Set (ClickDispatcher kind 1) sends
    // it under key_fasting_plan to the manager the main tabs stand in, where the dashboard hears it (EatingWindowChanged
    // to FastingTimerViewModel): the selected plan is stored with the new times.
    @Test
    fun theEatingWindowsSetStoresTheMovedWindowInThePlan() {
        val dashboard = openDashboard()
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val plan = { kotlinx.coroutines.runBlocking { AppComponent2.createPlanStore(component).getAllFastingPlansFlow().first() } }
        idleUntil { dashboard.getFastingTimerViewModel().state.value is DataState }
        val before = plan()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        androidx.navigation.fragment.NavHostFragment.findNavController(dashboard).navigate(
            R.id.action_fasting_to_eating_window,
            SharedHelpers.eatingWindowArgs(before.eatingStartTime, before.eatingEndTime, "eating_window__screen__load"),
        )
        val window = { host.childFragmentManager.fragments.filterIsInstance<tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment>().firstOrNull()?.takeIf { it.isResumed } }
        idleUntil { window() != null }
        window()!!.requireView().findViewById<android.view.View>(R.id.iv_stepper_up)!!.performClick()
        window()!!.binding.btnSet.performClick()

        idleUntil { tab(host) != null && plan().eatingStartTime == before.eatingStartTime.plusMinutes(30) }
        assertEquals(before.eatingStartTime.plusMinutes(30), plan().eatingStartTime)
        assertEquals(before.eatingEndTime.plusMinutes(30), plan().eatingEndTime)
    }

    // A user who has not seen the product tour (its stored flag on): DashboardViewModel loads the tour (ProductTourHolder,
    // TooltipTracker over DashboardWidgetType) and its SetupProductTour effect hands it to TutorialViewModel, whose overlay
    // over the main tabs (TutorialOverlay stand-in) shows the timer card's tooltip first once the cards report their
    // bounds; its close stores the flag off, and the dashboard opened again shows no tour.
    @Test
    fun theTourShowsTheTimersTooltipFirstAndItsCloseStoresItAsSeen() {
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        kotlinx.coroutines.runBlocking { DashboardTutorialProperty(prefs).setShouldShow(true) }
        openDashboard()
        val decor = { controller.get().window.decorView }
        val title = app.getString(R.string.tooltip_timer_title)
        val description = app.getString(R.string.tooltip_timer_description)
        idleUntil(controller.get()) { node(decor(), title) != null && node(decor(), description) != null }
        assertTrue(node(decor(), description) != null)

        val close = node(decor(), title)!!.parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(controller.get()) { node(decor(), title) == null && !prefs.shouldShowDashboardTutorial.get() }
        assertEquals(false, prefs.shouldShowDashboardTutorial.get())

        endTheScreen()
        val dashboard = openDashboard()
        // The tour would show within two seconds of the timer card's state.
        idleUntil { dashboard.getFastingTimerViewModel().state.value is DataState }
        val until = System.currentTimeMillis() + 2_000
        idleUntil(controller.get()) { System.currentTimeMillis() > until }
        assertTrue(node(decor(), title) == null)
    }

    // On a short screen the meal card lies below the list's middle: the tour's step after the timer has TutorialViewModel
    // ask the dashboard to scroll to it (ScrollToTooltip, EffectFunction kind 16, DashboardViewModel's OnScrollToTooltip
    // names its list position), and the list has scrolled when the meal card's tooltip shows.
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    fun theToursNextStepScrollsTheDashboardToTheMealCard() {
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        kotlinx.coroutines.runBlocking { DashboardTutorialProperty(prefs).setShouldShow(true) }
        openDashboard()
        val decor = { controller.get().window.decorView }
        val next = app.getString(R.string.tooltip_btn_next)
        idleUntil(controller.get()) { node(decor(), app.getString(R.string.tooltip_timer_title)) != null && node(decor(), next) != null }
        click(node(decor(), next)!!)
        idleUntil(controller.get()) { node(decor(), app.getString(R.string.tooltip_meal_tracker_title)) != null }
        val list = nodes(decor()).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        assertTrue(list.config[SemanticsProperties.VerticalScrollAxisRange].value() > 0f)
    }

    // The weight card of an imperial user (the freemium gate lets a paid user in) opens the weight picker on the stored
    // kilograms (arg_current_value), which the picker shows in pounds, as the personal screen's weight row opens it.
    @Test
    fun theWeightCardOpensThePickerOnTheStoredKilograms() {
        grantFeatures()
        val users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as app.recipe.UserRepository
        kotlinx.coroutines.runBlocking { users.saveUser(tech.torravel.fastingapp.data.network.model.UserApiModel(
            7, "Ann", "a@b.c", "female", "keto", 30, "imperial", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
            false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null)) }
        openDashboard()
        val decor = { controller.get().window.decorView }
        val weightRow = { nodes(decor()).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("173.0") } } }
        idleUntil(controller.get()) { weightRow() != null }
        click(weightRow()!!)

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val picker = { host.childFragmentManager.fragments.filterIsInstance<tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog>().firstOrNull() }
        idleUntil { picker() != null }
        assertEquals(78.5, picker()!!.requireArguments().getDouble("arg_current_value"), 0.0)
    }

    // A paid user: the subscriptions backend (a local server here) grants a feature.
    private fun grantFeatures() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> """{"features":["main"]}""".toByteArray().let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.use { out -> out.write(it) } } }
        server.start()
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = app.componentHolder.generatedComponent() as app.di2.AppComponent2
        try { kotlinx.coroutines.runBlocking { (component.smClient.get() as app.account.SmClient).syncUserFeatures() } } finally { server.stop(0); System.clearProperty("subscriptions.baseUrl") }
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }

    // Opens the dashboard tab as the user reaches it: MainActivity with the OpenFasting launch action, the loading
    // screen, then the main tabs, which open on the dashboard (DashboardFragment.newInstance).
    private fun openDashboard(): DashboardFragment {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to DeeplinkAction.OpenFasting))).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val until = System.currentTimeMillis() + 15_000
        while (tab(host) == null && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        return tab(host)!!
    }

    private fun tab(host: Fragment) = host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<DashboardFragment>()?.firstOrNull()
}
