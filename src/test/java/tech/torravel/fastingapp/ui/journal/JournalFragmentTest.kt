package tech.torravel.fastingapp.ui.journal

import app.entity.DailyWeightEntity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import host.HostContext
import java.net.InetSocketAddress
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.Instant
import java.time.Duration
import java.time.temporal.TemporalAdjusters
import app.util2.UiHelpers
import java.time.LocalDateTime
import java.util.SimpleTimeZone
import java.util.TimeZone
import app.pedometer.util.DATE_TIME_FORMATTER
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import androidx.navigation.fragment.NavHostFragment
import app.flow.FastingPlansChecker
import app.hydration.portion.DailyHistoryCallable
import app.hydration2.DailyHistoryFlowProvider
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.HistoryRepositoryHolder2
import app.mapper.LiquidMapper
import fasteasy.dailyburn.fastingtracker.R
import hydration.entity.DailyHistoryEntity
import hydration.interactors.InteractorFactory
import hydration.model.DailyHistory
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import units.UnitSystem
import fasting.entity.FastingEntity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import tech.torravel.fastingapp.ui.courses.nodes
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.openMainActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// The journal tab as the user reaches it: MainActivity through the manifest's App with the OpenJournal launch
// action, the loading screen, then the main tabs' journal tab, whose JournalFragment (its Hilt base) gets
// JournalViewModel from ViewModelC (id 50). The day's entries come from the fasting database through
// JournalByDateMapper / JournalItemsByDateLoader.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class JournalFragmentTest {

    // The backend's meals (backend.baseUrl, read when App builds its graph): the meals in the list below, whatever the
    // range, and the deletes it is sent.
    private val deletes = CopyOnWriteArrayList<String>()
    private var meals = "[]"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/meals") { exchange ->
            if (exchange.requestMethod == "DELETE") deletes += exchange.requestURI.path
            val body = (if (exchange.requestMethod == "GET") meals else "").toByteArray()
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/user/hydration") { exchange ->
            if (exchange.requestMethod == "DELETE") deletes += exchange.requestURI.path
            exchange.sendResponseHeaders(if (exchange.requestMethod == "DELETE") 200 else 404, -1)
            exchange.close()
        }
        start()
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${address.port}/")
    }

    private val app: App by lazy { ApplicationProvider.getApplicationContext() }

    init { printUncaughtExceptions() }

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun endTheScreen() = closeWithBackend(controller, server).also { TimeZone.setDefault(null) }

    // A fast stored for today (01:00 to 02:00), a weigh-in and a drink of today are listed on the journal's today page.
    // The drink's delete removes it from the app's hydration database and the day, then from the backend
    // (JournalItemDeleter through HydrationDeleters' flow, DeleteHydrationSuspend: DELETE /user/hydration/{id}); a tap on the fast opens the fasting editor on it, as from the journal
    // (EffectFunction variant 23: action_to_edit_fasting with arg_fasting_id and arg_open_from_journal).
    @Test
    fun aDrinkIsDeletedAndTheFastOpensTheEditor() {
        storeTodaysFast()
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val hydration = component.diFactory.get() as InteractorFactory
        val dao = hydration.createInteractor(HistoryRepositoryHolder2::class).historyRepository.database.dailyHistoryDao()
        val drink = DailyHistory("d1", LocalDate.now(), LocalTime.of(3, 0), HydrationCategory.WATER, HydrationSubtype.REGULAR_WATER, 200f, 6.8f, 6.8f, 200f, true, 0)
        runBlocking {
            hydration.createInteractor(DefaultLiquidSeeder::class)()
            androidx.room.CoroutinesRoom.execute(dao.database, true, DailyHistoryCallable(dao, LiquidMapper(4).map(drink) as DailyHistoryEntity, 3))
        }
        val activity = openTheJournal()
        waitFor { texts(activity.window.decorView).containsAll(listOf("Fast 1:00 AM - 2:00 AM", "Weight Kg 72.5", "Drink 200 ml")) }

        val nodes = nodes(activity.window.decorView)
        val drinkRow = nodes.indexOfFirst { it.text() == "Drink 200 ml" }
        click(nodes.drop(drinkRow).first { it.text() == "Delete" })
        waitFor { !texts(activity.window.decorView).contains("Drink 200 ml") }
        val left = runBlocking { hydration.createInteractor(DailyHistoryFlowProvider::class).observeDailyHistory(LocalDate.now(), UnitSystem.METRIC).first() }
        assertEquals(emptyList<DailyHistory>(), left)
        waitFor { deletes.isNotEmpty() }
        assertEquals(listOf("/user/hydration/d1"), deletes)

        click(nodes(activity.window.decorView).first { it.text() == "Fast 1:00 AM - 2:00 AM" })
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { navController.currentDestination?.id == R.id.edit_fasting }
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals("f1", args.getString("arg_fasting_id"))
        assertTrue(args.getBoolean("arg_open_from_journal"))
    }

    // Today's meal from the backend is listed (MealsByDateProvider through the meal cache); its Delete goes through
    // JournalItemDeleter and DeleteMealInteractor (the cache's DeleteMealRecordCoroutine) to the backend's
    // DELETE /user/meals/{id} and the row goes; the day is marked in the week row while it holds the meal.
    @Test
    fun aMealIsListedAndDeleted() {
        val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
        meals = """[{"id":7,"created_at":"${noon.format(DATE_TIME_FORMATTER)}","calories":350,"meal_type":"meal","feeling":null}]"""
        val activity = openTheJournal()
        waitFor { texts(activity.window.decorView).contains("Meal 350 kcal") }
        val today = { texts(activity.window.decorView).first { it.startsWith("✓ ") } }
        waitFor { today().endsWith(" ${LocalDate.now().dayOfMonth} •") }  // a day with items is marked in the week row

        meals = "[]"
        val nodes = nodes(activity.window.decorView)
        click(nodes.drop(nodes.indexOfFirst { it.text() == "Meal 350 kcal" }).first { it.text() == "Delete" })
        waitFor { deletes.isNotEmpty() && !texts(activity.window.decorView).contains("Meal 350 kcal") }
        assertEquals(listOf("/user/meals/7"), deletes)
        waitFor { !today().endsWith("•") }
    }

    // The profile button beside the week's title (OnProfileClicked, whose MoveToProfileScreen EffectFunction variant 23
    // handles with action_to_profile) opens the profile over the main tabs.
    @Test
    fun theProfileButtonOpensTheProfile() {
        val activity = openTheJournal()
        val profile = { nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null } }
        waitFor { profile() != null }
        click(profile()!!)

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { runCatching { navController.getBackStackEntry(R.id.profile) }.isSuccess }
    }

    // A fast stored a week ago is on the week before: a swipe of the week pager (to its next page, the older week) shows
    // that week with its last day selected and the fast's day marked; a tap on that day lists the fast, and Today
    // (UpdateDayReducer shows it while another day is selected) brings back the current week and today. Today tapped
    // on this week's yesterday moves no page, so the swipe after it is not swallowed (the zone is set so that today is
    // not the week's first day, and yesterday is in this week).
    @Test
    fun aSwipeShowsTheWeekBeforeAndTodayComesBack() {
        val utc = LocalDateTime.now(ZoneOffset.UTC)
        TimeZone.setDefault(TimeZone.getTimeZone(if (utc.dayOfWeek != UiHelpers.getFirstDayOfWeek()) "UTC" else if (utc.hour >= 10) "Etc/GMT-14" else "Etc/GMT+12"))
        val start = LocalDate.now().minusDays(7).atTime(1, 0)
        val repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        runBlocking { repository.database.fastingDao().insert(FastingEntity("f1", start, start.plusHours(1), 3_600_000L, 2, "", true)) }
        val activity = openTheJournal()
        val selected = { texts(activity.window.decorView).firstOrNull { it.startsWith("✓ ") }.orEmpty() }
        waitFor { selected().endsWith(" ${LocalDate.now().dayOfMonth}") && nodes(activity.window.decorView).none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        click(nodes(activity.window.decorView).first { it.text().orEmpty().endsWith(" ${LocalDate.now().minusDays(1).dayOfMonth}") })
        waitFor { texts(activity.window.decorView).contains(activity.getString(R.string.today)) }
        click(nodes(activity.window.decorView).first { it.text() == activity.getString(R.string.today) })
        waitFor { selected().endsWith(" ${LocalDate.now().dayOfMonth}") }

        val pager = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        pager.config[SemanticsActions.ScrollToIndex].action!!(1)
        val fastDay = { nodes(activity.window.decorView).firstOrNull { it.text().orEmpty().endsWith(" ${start.dayOfMonth} •") } }
        val lastOfWeekBefore = LocalDate.now().with(TemporalAdjusters.previousOrSame(UiHelpers.getFirstDayOfWeek())).minusDays(1)
        waitFor { fastDay() != null && texts(activity.window.decorView).any(Regex("✓ \\S+ ${lastOfWeekBefore.dayOfMonth}( •)?")::matches) }
        click(fastDay()!!)
        waitFor { texts(activity.window.decorView).contains("Fast 1:00 AM - 2:00 AM") }

        click(nodes(activity.window.decorView).first { it.text() == activity.getString(R.string.today) })
        waitFor { selected().endsWith(" ${LocalDate.now().dayOfMonth}") && fastDay() == null }
    }

    // A journal opened before midnight shows the new day after it: CurrentDateProvider's date flow (the clock read
    // again when the day begins) reaches JournalViewModel as OnNewDateNow, which loads the weeks up to the new today.
    // The zone is set so that midnight comes 30 seconds after the test begins; the test sleeps until it has come and the
    // weeks have reloaded, the main thread held (the screen sees the reloaded, unlocked list at once, as a device's frames
    // can). The reloaded weeks select the new day as the first load does, so its entries show, not the progress indicator.
    @Test
    fun theNewDayShowsAfterMidnight() {
        val offset = ZoneOffset.ofTotalSeconds(Math.floorMod(86_370 - Instant.now().epochSecond, 86_400L).toInt().let { if (it > 43_200) it - 86_400 else it })
        TimeZone.setDefault(SimpleTimeZone(offset.totalSeconds * 1000, offset.id))
        val before = LocalDate.now()
        val activity = openTheJournal()
        val today = { texts(activity.window.decorView).firstOrNull { it.startsWith("✓ ") }.orEmpty() }
        val shown = { nodes(activity.window.decorView).none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        waitFor { today().endsWith(" ${before.dayOfMonth}") && shown() }
        Thread.sleep(Duration.between(LocalDateTime.now(), before.plusDays(1).atStartOfDay()).toMillis().coerceAtLeast(0))
        val journal = ViewModelProvider(fragments(activity.supportFragmentManager).filterIsInstance<JournalFragment>().single())[JournalViewModel::class.java]
        val reloaded = { journal.state.value.let { !it.isLockUpdateList && it.weekList.first().daysOfWeek.values.any { day -> day.isToday && day.dayOfMonth == before.plusDays(1).dayOfMonth } } }
        val deadline = System.currentTimeMillis() + 60_000
        while (!reloaded() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        waitFor { today().endsWith(" ${before.plusDays(1).dayOfMonth}") }
        waitFor { shown() }
    }

    private fun storeTodaysFast() {
        val start = LocalDate.now().atTime(1, 0)
        val repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        runBlocking { repository.database.fastingDao().insert(FastingEntity("f1", start, start.plusHours(1), 3_600_000L, 2, "", true)) }
        val weights = ((app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as tech.torravel.fastingapp.data.local.db.PersistenceDatabase).dailyWeightDao()
        runBlocking { weights.insert(DailyWeightEntity(LocalDate.now(), 72.5f, start.plusHours(3))) }
    }

    private fun openTheJournal(): MainActivity {
        controller = openMainActivity(DeeplinkAction.OpenJournal)
        return controller.get()
    }

    private fun waitFor(done: () -> Boolean) = assertTrue(texts(controller.get().window.decorView).toString(), idleUntil(done))

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    // The semantics nodes of the compose views under the given view, unmerged: a row's Delete is a node of its own.
    private fun nodes(view: View) = nodes(view, merged = false)
}
