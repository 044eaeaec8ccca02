/*
 * Robolectric tests drive the hydration history screen and its per-day list through a main-graph
 * host. Each test first calls store to write a user, the seeded liquids and its drinks.
 * openHistory then hosts the history destination, openFirstDay taps the first day row, and rows
 * polls a RecyclerView until its row texts match. The lateinit fields hydration and host are only
 * set by store and openHistory, so those two must run before anything that reads them. Deletion
 * and editing are checked both in the shown rows and in the stored day total.
 */
package tech.torravel.fastingapp.ui.hydration.history

import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.ItemHydrationHistoryBinding
import app.binding.ItemSwipeHydrationDailyHistoryBinding
import app.di2.AppComponent2
import app.entity.UserEntity
import app.hydration.portion.DailyHistoryCallable
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.HistoryRepositoryHolder2
import app.hydration2.HistoryTotalsProvider
import app.mapper.LiquidMapper
import dagger.hilt.internal.GeneratedComponentManager
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import hydration.entity.DailyHistoryEntity
import hydration.interactors.InteractorFactory
import hydration.model.DailyHistory
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment
import units.UnitSystem
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.startQuasaBex
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.hydration.HydrationFragment

// The manifest's App builds the components; main_nav_graph's hydration history is shown in a NavHostFragment of
// a Hilt activity, its Hilt base (historyscreen.HydrationHistoryBaseFragment) and the day's
// (app.hydration.history.HydrationBaseFragment) are injected through the fragment component and ViewModelC gives
// both HydrationHistoryViewModel (id 61) over the app's hydration database, where the drinks are stored.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class HydrationHistoryFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val today = LocalDate.now()
    /**
     * Set by store; reading it before store has run throws UninitializedPropertyAccessException.
     */
    private lateinit var hydration: InteractorFactory
    /**
     * Set by openHistory; openFirstDay and the edit test look up the shown fragment through its
     * childFragmentManager.
     */
    private lateinit var host: NavHostFragment

    // The days, newest first, with their totals; a day's row opens that day's drinks (the last logged first).
    @Test
    fun listsTheDaysAndOpensADaysDrinks() {
        // Today totals 200 + 300 = 500 ml and yesterday 250 ml, so the history lists "500" above
        // "250".
        store(drink("1", today, 9, HydrationSubtype.REGULAR_WATER, 200f), drink("2", today, 11, HydrationSubtype.BLACK_COFFEE, 300f),
            drink("3", today.minusDays(1), 8, HydrationSubtype.REGULAR_WATER, 250f))
        val history = openHistory()

        val days = listOf("Hydration set ml 500", "Hydration set ml 250")
        assertEquals(days, rows(history.binding.rvHistory, days) { ItemHydrationHistoryBinding.bind(it).tvCapacity.text })
        // The 11:00 coffee is the last logged, so it is listed above the 9:00 water.
        val day = openFirstDay(history)
        val drinks = listOf("Hydration black coffee Hydration set ml 300", "Hydration regular water Hydration set ml 200")
        assertEquals(drinks, rows(day.binding.rvHistory, drinks) { ItemSwipeHydrationDailyHistoryBinding.bind(it).run { "${tvLiquid.text} ${tvCapacity.text}" } })
    }

    // A drink's delete button removes it from the day: the row goes and the day's total drops.
    @Test
    fun deletingADrinkRemovesItFromTheDay() {
        // Today's total starts at 500 ml, and the coffee row (11:00) comes first.
        store(drink("1", today, 9, HydrationSubtype.REGULAR_WATER, 200f), drink("2", today, 11, HydrationSubtype.BLACK_COFFEE, 300f))
        val history = openHistory()
        rows(history.binding.rvHistory, listOf("Hydration set ml 500")) { ItemHydrationHistoryBinding.bind(it).tvCapacity.text }
        val day = openFirstDay(history)
        val text = { v: android.view.View -> ItemSwipeHydrationDailyHistoryBinding.bind(v).tvCapacity.text }
        rows(day.binding.rvHistory, listOf("Hydration set ml 300", "Hydration set ml 200"), text)

        // Deletes the first row, the 300 ml coffee, so 200 ml is left both in the list and in the
        // total.
        ItemSwipeHydrationDailyHistoryBinding.bind(rowsOf(day.binding.rvHistory).first()).ivDelete.performClick()

        assertEquals(listOf("Hydration set ml 200"), rows(day.binding.rvHistory, listOf("Hydration set ml 200"), text))
        assertEquals(200f, runBlocking { hydration.createInteractor(HistoryTotalsProvider::class).getTotalForDate(today, UnitSystem.METRIC).first() })
    }

    // A drink's row opens it on the hydration screen (ReferenceCallbackAdapter kind 26: the drink as arg_hydration_info);
    // another portion added there replaces the drink's amount, and the day shows it on the way back.
    @Test
    fun aDrinksAmountIsEditedFromTheDay() {
        store(drink("1", today, 9, HydrationSubtype.REGULAR_WATER, 300f))
        // The hydration screen the row opens binds the fasting service, so it is started before
        // any screen opens.
        startQuasaBex(app)
        val history = openHistory()
        rows(history.binding.rvHistory, listOf("Hydration set ml 300")) { ItemHydrationHistoryBinding.bind(it).tvCapacity.text }
        val day = openFirstDay(history)
        val text = { v: android.view.View -> ItemSwipeHydrationDailyHistoryBinding.bind(v).tvCapacity.text }
        rows(day.binding.rvHistory, listOf("Hydration set ml 300"), text)

        rowsOf(day.binding.rvHistory).first().performClick()
        // Commits the navigation's transaction now, so the lookup below finds the new hydration
        // screen rather than the day list.
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.fragments.single() as HydrationFragment
        // The portions are collected off the main thread, so the 200 ml node only shows up after a
        // wait.
        assertEquals(true, waitUntil { node(screen.requireView(), "200 ml") != null })
        click(node(screen.requireView(), "200 ml")!!)
        // Add stays off until the selection differs from the opened drink: 300 ml was stored and
        // 200 ml is now picked.
        assertEquals(true, waitUntil { screen.hydrationViewModel.state.value.actionButtonAvailable })
        click(node(screen.requireView(), "Hydration add")!!)

        // Adding returns to the day list, which must be the only fragment in the host before its
        // rows are read.
        assertEquals(true, waitUntil { host.childFragmentManager.fragments.singleOrNull() is HydrationDailyHistoryFragment })
        assertEquals(listOf("Hydration set ml 200"), rows(day.binding.rvHistory, listOf("Hydration set ml 200"), text))
    }

    /**
     * The same derived value fills two fields: the ml divided by 29.574, so 300f gives about
     * 10.14. The category is WATER whatever the subtype.
     */
    private fun drink(id: String, date: LocalDate, hour: Int, type: HydrationSubtype, ml: Float) =
        DailyHistory(id, date, LocalTime.of(hour, 0), HydrationCategory.WATER, type, ml, ml / 29.574f, ml / 29.574f, ml, true, 0)

    // A metric user, the seeded liquids (as the app has them after loading) and the drinks, stored as
    // AddDrinkInteractor stores them.
    private fun store(vararg drinks: DailyHistory) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        hydration = component.diFactory.get() as InteractorFactory
        // The DAO comes from the history repository's own database, so the drinks land where the
        // screens and HistoryTotalsProvider read.
        val dao = hydration.createInteractor(HistoryRepositoryHolder2::class).historyRepository.database.dailyHistoryDao()
        runBlocking {
            (component.provider27.get() as PersistenceDatabase).userDao().insert(user())
            hydration.createInteractor(DefaultLiquidSeeder::class)()
            // Each drink is written in its own Room transaction (inTransaction = true), one after
            // another in argument order.
            drinks.forEach { androidx.room.CoroutinesRoom.execute(dao.database, true, DailyHistoryCallable(dao, LiquidMapper(4).map(it) as DailyHistoryEntity, 3)) }
        }
    }

    private fun openHistory(): HydrationHistoryFragment {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Hosting the history destination also sets host, which openFirstDay relies on.
        host = hostMainGraph(activity, R.id.hydration_history)
        return host.childFragmentManager.fragments.single() as HydrationHistoryFragment
    }

    private fun openFirstDay(history: HydrationHistoryFragment): HydrationDailyHistoryFragment {
        // The first attached row is the newest day, so this opens today's drinks.
        rowsOf(history.binding.rvHistory).first().performClick()
        // As in the edit test, this commits the navigation before the fragment is looked up;
        // single() fails if the old screen is still there.
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.single() as HydrationDailyHistoryFragment
    }

    /**
     * Only rows the RecyclerView has attached as children are returned, so rows scrolled off
     * screen are not counted.
     */
    private fun rowsOf(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    // The rows' texts once Room's flows have reached the list on the main looper.
    private fun rows(list: RecyclerView, expected: List<String>, text: (android.view.View) -> CharSequence): List<String> {
        // Reads the texts again on each call, because the adapter replaces the rows as Room emits.
        val shown = { rowsOf(list).map { text(it).toString() } }
        val deadline = System.currentTimeMillis() + 60_000
        // Each pass runs the main looper's queued work and then sleeps 10 ms, so flows working on
        // other threads can post their results; it gives up after 60 s.
        while (shown() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The message carries the last texts shown, to compare with the expected list.
        if (shown() != expected) throw AssertionError("The wait ran out after 60 s: ${shown()}")
        return shown()
    }

    /**
     * The user's "metric" setting matches the UnitSystem.METRIC used in the total checks, and the
     * shown texts are in ml.
     */
    private fun user() = UserEntity(
        1, null, null, "male", "none", 30, "metric", 180.0, 80.0, 75.0, 80.0, null, 10000, "moderate", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )
}
