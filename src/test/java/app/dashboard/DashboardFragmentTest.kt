package app.dashboard

import android.Manifest
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.common.SharedHelpers
import app.di2.AppComponent2
import app.fasting.mvi.DataState
import app.dialog.FastingTimePickerDialog
import app.fasting.Bound
import host.HostContext
import java.time.Duration
import java.time.LocalTime
import app.hydration.portion.DailyHistoryCallable
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.HistoryRepositoryHolder2
import app.mapper.LiquidMapper
import hydration.entity.DailyHistoryEntity
import hydration.interactors.InteractorFactory
import hydration.model.DailyHistory
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import tech.torravel.fastingapp.ui.courses.taggedNode
import androidx.core.os.bundleOf
import app.deeplink.DeeplinkAction
import app.download.Priority
import app.entity.TriggerBlockEntity
import app.story.Story
import app.meal3.MealRecord
import app.ui.events.FoodCategory
import app.message.MessageRoute
import app.prefs.ext.getValue
import app.reminder.NotificationPromptType
import tech.torravel.fastingapp.ui.main.queuePopup
import app.prefs2.CaloriesPreferences
import app.sync3.DashboardTutorialProperty
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.nodes
import tech.torravel.fastingapp.ui.courses.shownView
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.dashboardTab
import tech.torravel.fastingapp.ui.main.grantMainFeature
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// The manifest's App hosts MainActivity (its start seeds the default plans); the dashboard tab's DashboardFragment (its
// Hilt base injects it through the fragment component) gets DashboardViewModel and the widgets' view models from
// ViewModelC (ids 40-44), and its content combines their states.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class DashboardFragmentTest {

    private val app: App by lazy { ApplicationProvider.getApplicationContext() }
    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller).also { java.util.TimeZone.setDefault(null) }

    // With no fast running, the timer card's start button (the DashboardScreen stand-in posts OnFeatureClicked(START_FASTING)
    // to FastingTimerViewModel) passes the freemium gate for a paid user (the subscriptions backend, a local server here,
    // grants a feature) and the dashboard has the fasting service start the fast: its start is stored, the timer is fasting.
    @Test
    fun theTimersStartButtonStartsAFast() {
        grantMainFeature(app)
        val dashboard = openDashboard()
        val timer = { dashboard.getFastingTimerViewModel().state.value as? DataState }
        val startText = app.getString(R.string.dashboard_fasting_start_fasting)
        idleUntil { timer()?.isFasting == false && node(dashboard.requireView(), startText) != null }
        click(node(dashboard.requireView(), startText)!!)

        idleUntil { timer()?.isFasting == true }
        assertTrue(timer()!!.isFasting)
        assertTrue(app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).contains("pref_start_time"))
    }

    // A running fast before its goal: the card's end fast (isFastingButtonActive false) still takes the tap
    // (OnStopFastingClicked), whose early-end warning (showFastingCompletion) ends the fast on its end fast: the fast's
    // completion opens.
    @Test
    fun theCardsEndBeforeTheGoalWarnsThenEndsTheFast() {
        grantMainFeature(app)
        noStartPopups()
        val dashboard = openDashboard()
        val startText = app.getString(R.string.dashboard_fasting_start_fasting)
        val endText = app.getString(R.string.fasting_end_fast)
        idleUntil { node(dashboard.requireView(), startText) != null }
        click(node(dashboard.requireView(), startText)!!)
        assertTrue(idleUntil { node(dashboard.requireView(), endText)?.config?.contains(SemanticsProperties.Disabled) == false })
        click(node(dashboard.requireView(), endText)!!)

        val host = mainHost(controller)
        click(node(shownView<ComposeBigWarningDialog>(host, app.getString(R.string.dialog_end_fast_title), moveClock = true)!!, endText)!!)
        idleUntil { host.childFragmentManager.fragments.any { it is FastingCompleteFragment } }
        assertTrue(host.childFragmentManager.fragments.any { it is FastingCompleteFragment })
    }

    // The timer card's start (as above) opens the start-time picker (FastingHelpers.newTimerDialog, the fast's date-time
    // picker) on now: the start set a day earlier there comes back under key_date_start (DashboardResultHandler kind 3),
    // the fasting service stores it, and the running fast's elapsed time (QuasaBexViewModel's state) follows.
    @Test
    fun theStartSetEarlierInThePickerMovesTheElapsedTime() {
        grantMainFeature(app)
        val dashboard = openDashboard()
        val startText = app.getString(R.string.dashboard_fasting_start_fasting)
        idleUntil { (dashboard.getFastingTimerViewModel().state.value as? DataState)?.isFasting == false && node(dashboard.requireView(), startText) != null }
        click(node(dashboard.requireView(), startText)!!)
        // The picker's frames come as the clock moves (idleUntil).
        val picker = { tag: String -> dashboard.parentFragmentManager.fragments.filterIsInstance<FastingTimePickerDialog>().firstOrNull()?.view?.let { taggedNode(it, tag) } }
        idleUntil { picker("dates_minus") != null }
        click(picker("dates_minus")!!)
        click(picker("confirm")!!)

        val elapsed = { (dashboard.getQuasaBexViewModel().state.value as? Bound)?.durationMillis ?: 0L }
        idleUntil { elapsed() >= Duration.ofHours(23).toMillis() }
        assertTrue(elapsed() >= Duration.ofHours(23).toMillis())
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
        val host = mainHost(controller)
        androidx.navigation.fragment.NavHostFragment.findNavController(dashboard).navigate(
            R.id.action_fasting_to_eating_window,
            SharedHelpers.eatingWindowArgs(before.eatingStartTime, before.eatingEndTime, "eating_window__screen__load"),
        )
        val window = { host.childFragmentManager.fragments.filterIsInstance<tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment>().firstOrNull()?.takeIf { it.isResumed } }
        idleUntil { window() != null }
        window()!!.requireView().findViewById<android.view.View>(R.id.iv_stepper_up)!!.performClick()
        window()!!.binding.btnSet.performClick()

        idleUntil { dashboardTab(host) != null && plan().eatingStartTime == before.eatingStartTime.plusMinutes(30) }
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
        allowNotifications()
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
        allowNotifications()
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
        grantMainFeature(app)
        storeUser("imperial")
        noStartPopups()
        openDashboard()
        val decor = { controller.get().window.decorView }
        val weightRow = { nodes(decor()).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "173.1" in it.text } } }
        idleUntil(controller.get()) { weightRow() != null }
        click(weightRow()!!)

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val picker = { host.childFragmentManager.fragments.filterIsInstance<tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog>().firstOrNull() }
        idleUntil(controller.get()) { picker() != null }
        assertEquals(78.5, picker()!!.requireArguments().getDouble("arg_current_value"), 0.0)
    }

    // A new user (the notification permission not given, never asked) is asked on the dashboard's start: its last step
    // (ViewModelTask kind 5) has NotificationPermissionManager send the general prompt, which MainActivity queues over
    // the tabs.
    @Test
    fun aNewUserIsAskedForNotifications() {
        openDashboard()
        val navController = (mainHost(controller) as androidx.navigation.fragment.NavHostFragment).navController
        val asked = { runCatching { navController.getBackStackEntry(R.id.notification_prompt).arguments!!.getSerializable("arg_prompt_type") }.getOrNull() }
        idleUntil { asked() != null }
        assertEquals(NotificationPromptType.GENERAL, asked())
    }

    // The notification prompt queued over the main tabs (as MainActivityEventHandler's kind 4 queues it) answered Allow:
    // its key_notification_prompt result reaches the dashboard (DashboardResultHandler kind 1 sends OnNotificationGot),
    // whose view model hands it to NotificationPermissionManager: a hydration prompt allowed is stored as the triggers'.
    @Test
    fun theNotificationPromptsAllowReachesThePermissionManager() {
        openDashboard()
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        val changedByTriggers = { kotlinx.coroutines.runBlocking { prefs.notificationChangedByTriggers.getValue() } }
        val host = mainHost(controller) as androidx.navigation.fragment.NavHostFragment
        queuePopup(host.navController, MessageRoute(R.id.notification_prompt, bundleOf("arg_prompt_type" to NotificationPromptType.HYDRATION), null, Priority.MEDIUM))
        val decor = { controller.get().window.decorView }
        idleUntil(controller.get()) { node(decor(), "Allow") != null }
        click(node(decor(), "Allow")!!)

        idleUntil { changedByTriggers() }
        assertTrue(changedByTriggers())
    }

    // The toolbar's profile button (OnProfileClicked to DashboardViewModel, whose MoveToProfile effect the dashboard
    // handles with action_to_profile) opens the profile over the main tabs (the NPS popup may open over it).
    @Test
    fun theProfileButtonOpensTheProfile() {
        val dashboard = openDashboard()
        val profile = { nodes(dashboard.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null } }
        idleUntil(controller.get()) { profile() != null }
        click(profile()!!)

        val navController = (mainHost(controller) as androidx.navigation.fragment.NavHostFragment).navController
        val opened = { runCatching { navController.getBackStackEntry(R.id.profile) }.isSuccess }
        idleUntil { opened() }
        assertTrue(opened())
    }

    // A user whose features hold a premium program (the subscriptions backend, a local server here, grants one) has
    // the library block (DashboardViewModel's libraryState); its tap (OnLibraryClicked, the OpenLibraryScreen effect)
    // opens the web library.
    @Test
    fun theLibraryBlockOfAPremiumProgramOpensTheWebLibrary() {
        grantMainFeature(app, "premium_programs_yoga")
        val dashboard = openDashboard()
        val library = app.getString(R.string.dashboard_library_for_you)
        idleUntil(controller.get()) { node(dashboard.requireView(), library) != null }
        click(node(dashboard.requireView(), library)!!)

        val navController = (mainHost(controller) as androidx.navigation.fragment.NavHostFragment).navController
        val opened = { runCatching { navController.getBackStackEntry(R.id.web_library_popup) }.isSuccess }
        idleUntil { opened() }
        assertTrue(opened())
    }

    // The dashboard's start counts today as an active day (ResetTriggerBlocksUseCase) before its insights load, so a new
    // user's list asks cohort 0 (MyInsightsLoader: the count less one), and opened again the same day it counts no second
    // day (the stories, one named by the cohort asked, come from a local server here).
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theStartCountsTodayOnceAsAnActiveDay() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/stories/cohorts/") { exchange ->
                val cohort = exchange.requestURI.path.substringAfterLast('/')
                val body = """[{"id":"s$cohort","color":"#F3E9DC","name":"Cohort $cohort","cover":"","position":0,"pages":[]}]""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try {
            noStartPopups()
            for (open in 1..2) {
                if (open == 2) endTheScreen()
                val dashboard = openDashboard()
                val insights = { dashboard.getDashboardViewModel().state.value.insightsState as? app.fasting.model.DataState }
                idleUntil { insights() != null }
                assertEquals(1, insights()!!.countActiveDays)
                assertEquals("s0", (insights()!!.insightsList.first() as app.story.StoryOnDashboard).story.id)
            }
        } finally {
            server.stop(0)
            System.clearProperty("backend.baseUrl")
        }
    }

    // The first fast's trigger story, stored while the dashboard shows (as TriggerStoryResolver stores the server's answer
    // to first_fasting_start; the day's start clears the blocks), is listed under my insights by its title once the user
    // comes back to the app (no cohort stories from a local server); its tap (OnInsightClicked to DashboardViewModel,
    // InsightsClickTracker's OpenStoryScreen) opens the story in the read mode.
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theFirstFastsStoryUnderMyInsightsOpensTheStory() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/stories/cohorts/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("[]".toByteArray()) } }
            start()
        }
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try {
            noStartPopups()
            val dashboard = openDashboard()
            idleUntil { dashboard.getDashboardViewModel().state.value.insightsState is app.fasting.model.IntroState }
            val db = (app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as tech.torravel.fastingapp.data.local.db.PersistenceDatabase
            kotlinx.coroutines.runBlocking { db.triggerBlockDao().insert(TriggerBlockEntity(null, "102", "#E3F2E1", "Your first fast", "", true)) }
            controller.pause().stop().start().resume()
            idleUntil(controller.get()) { node(dashboard.requireView(), "Your first fast") != null }
            click(node(dashboard.requireView(), "Your first fast")!!)

            val navController = (mainHost(controller) as androidx.navigation.fragment.NavHostFragment).navController
            val opened = { runCatching { (navController.getBackStackEntry(R.id.read_mode).arguments!!.getSerializable("arg_block") as Story).id }.getOrNull() }
            idleUntil { opened() != null }
            assertEquals("102", opened())
        } finally {
            server.stop(0)
            System.clearProperty("backend.baseUrl")
        }
    }

    // A user who has allowed notifications, whom the dashboard does not ask (its prompt would stand over the tour).
    private fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // A user whom no popup of the start takes the screen from: the NPS survey not due (its period ahead of the active
    // days), notifications allowed and the reminders popup seen.
    private fun noStartPopups() {
        kotlinx.coroutines.runBlocking { AppComponent2.createNotificationUseCase(app.componentHolder.generatedComponent() as AppComponent2).prefManager.period.value.set(100) }
        allowNotifications()
        kotlinx.coroutines.runBlocking { fasting2.ReminderPopupShownStorage((app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences).write(true) }
    }
    // A weigh-in reminder's launch action (LogWeight) opens the weight picker on the user's stored kilograms, waiting for
    // the user to load rather than opening on a fallback weight. The dashboard's gate comes new with its view model: the
    // action's check answers once its paid state has loaded (checkAccess), so a paid user never gets the unlock flow.
    @Test
    fun theLogWeightActionOpensThePickerOnTheUsersWeight() {
        grantMainFeature(app)
        storeUser("metric")
        noStartPopups()
        val picker = { mainHost(controller).childFragmentManager.fragments.filterIsInstance<tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog>().firstOrNull() }
        controller = tech.torravel.fastingapp.ui.main.openMainActivity(DeeplinkAction.LogWeight)
        idleUntil(controller.get()) { picker() != null }
        assertEquals(78.5, picker()!!.requireArguments().getDouble("arg_current_value"), 0.0)
    }

    // A running fast's timer goes on after the profile and back: the dashboard's view made again follows the fasting
    // service's state (the binding's HandleServiceBound reached the first view only).
    @Test
    fun theRunningFastsTimerGoesOnAfterTheProfileAndBack() {
        grantMainFeature(app)
        noStartPopups()
        val dashboard = openDashboard()
        val startText = app.getString(R.string.dashboard_fasting_start_fasting)
        idleUntil { node(dashboard.requireView(), startText) != null }
        click(node(dashboard.requireView(), startText)!!)
        val elapsed = { dashboard.getFastingTimerViewModel().fastingState?.takeIf { it.isInProgress }?.durationMillis }
        idleUntil { elapsed() != null }

        val navController = (mainHost(controller) as androidx.navigation.fragment.NavHostFragment).navController
        navController.navigate(R.id.action_to_profile)
        idleUntil { dashboard.view == null }
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { dashboard.view != null }
        val shown = elapsed()
        idleUntil { elapsed() != shown }
        assertTrue(elapsed() != shown)
    }

    // The hydration card (HydrationGoalCalculator's flow, DashboardViewModel's OnHydrationProgressUpdated): today's volume
    // against the user's goal, in the hydration screens' ml.
    @Test
    fun theHydrationCardShowsTheUsersGoal() {
        storeUser("metric")
        val dashboard = openDashboard()
        val user = { kotlinx.coroutines.runBlocking { (app.componentHolder.generatedComponent() as AppComponent2).createUserFlowInteractor().observeUser().first() } }
        val card = { "${app.getString(R.string.hydration_title)} ${app.getString(R.string.hydration_set_ml, "0")} / ${app.getString(R.string.hydration_set_ml, user()?.hydrationGoalMl?.toInt().toString())}" }
        idleUntil(controller.get()) { node(dashboard.requireView(), card()) != null }
        assertTrue(tech.torravel.fastingapp.ui.courses.texts(dashboard.requireView()).toString(), node(dashboard.requireView(), card()) != null)
    }

    // A card built before midnight follows the new day (CurrentDateProvider's date flow in HydrationGoalCalculator): the
    // old day's 300 ml give way to the new day's 500 ml. The zone is set so that midnight comes 30 seconds after the
    // test begins (as JournalFragmentTest's new day); the test sleeps until it has come.
    @Test
    fun theHydrationCardCountsTheNewDaysDrinksAfterMidnight() {
        val offset = java.time.ZoneOffset.ofTotalSeconds(Math.floorMod(86_370 - java.time.Instant.now().epochSecond, 86_400L).toInt().let { if (it > 43_200) it - 86_400 else it })
        java.util.TimeZone.setDefault(java.util.SimpleTimeZone(offset.totalSeconds * 1000, offset.id))
        val before = java.time.LocalDate.now()
        storeUser("metric")
        noStartPopups()
        val interactors = (app.componentHolder.generatedComponent() as AppComponent2).diFactory.get() as InteractorFactory
        val dao = interactors.createInteractor(HistoryRepositoryHolder2::class).historyRepository.database.dailyHistoryDao()
        kotlinx.coroutines.runBlocking {
            interactors.createInteractor(DefaultLiquidSeeder::class)()
            for ((day, ml) in listOf(before to 300f, before.plusDays(1) to 500f)) {
                val drink = DailyHistory("d$ml", day, LocalTime.of(3, 0), HydrationCategory.WATER, HydrationSubtype.REGULAR_WATER, ml, ml / 29.57f, ml / 29.57f, ml, true, 0)
                androidx.room.CoroutinesRoom.execute(dao.database, true, DailyHistoryCallable(dao, LiquidMapper(4).map(drink) as DailyHistoryEntity, 3))
            }
        }
        val dashboard = openDashboard()
        val goal = kotlinx.coroutines.runBlocking { (app.componentHolder.generatedComponent() as AppComponent2).createUserFlowInteractor().observeUser().first() }?.hydrationGoalMl?.toInt().toString()
        val card = { ml: String -> node(dashboard.requireView(), "${app.getString(R.string.hydration_title)} ${app.getString(R.string.hydration_set_ml, ml)} / ${app.getString(R.string.hydration_set_ml, goal)}") != null }
        assertTrue(tech.torravel.fastingapp.ui.courses.texts(dashboard.requireView()).toString(), idleUntil(controller.get()) { card("300") })
        Thread.sleep(Duration.between(java.time.LocalDateTime.now(), before.plusDays(1).atStartOfDay()).toMillis().coerceAtLeast(0))
        assertTrue(tech.torravel.fastingapp.ui.courses.texts(dashboard.requireView()).toString(), idleUntil(controller.get()) { card("500") })
    }

    // Two meals saved (the meal screen's save: the app's one meal cache, its backend a local server here) count on the
    // dashboard's meal card (MealTrackerViewModel's day of that cache).
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theMealCardCountsTheSavedMeals() {
        val meals = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/user/meals") { exchange ->
                if (exchange.requestMethod == "POST") meals += exchange.requestBody.readBytes().decodeToString().replaceFirst("{", "{\"id\":${meals.size + 1},")
                val body = (if (exchange.requestMethod == "GET") meals.joinToString(",", "[", "]") else meals.last()).toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try {
            val dashboard = openDashboard()
            val cache = (app.componentHolder.generatedComponent() as AppComponent2).mealDataManager
            for (calories in listOf(300, 450)) kotlinx.coroutines.runBlocking {
                cache.saveMeal(MealRecord(null, java.time.LocalDateTime.now(), calories, null, null, FoodCategory.MEAL, null, null, null, null, null))
            }
            val card = { nodes(dashboard.requireView()).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("${app.getString(R.string.dashboard_meal_kcal_format, "750")} /") } } }
            idleUntil(controller.get()) { card() != null }
            assertTrue(card() != null)
        } finally {
            server.stop(0)
            System.clearProperty("backend.baseUrl")
        }
    }

    // A signed-in user (78.5 kg) in the given units.
    private fun storeUser(units: String) {
        val users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as app.recipe.UserRepository
        kotlinx.coroutines.runBlocking { users.saveUser(tech.torravel.fastingapp.data.network.model.UserApiModel(
            7, "Ann", "a@b.c", "female", "keto", 30, units, 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
            false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null)) }
    }

    // The dashboard tab as the user reaches it (openDashboard).
    private fun openDashboard(): DashboardFragment {
        controller = tech.torravel.fastingapp.ui.main.openDashboard()
        return dashboardTab(mainHost(controller))!!
    }
}
