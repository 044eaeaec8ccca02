/*
 * Fills each store that ResetUserDataInteractor is expected to clear, runs one reset and checks
 * each store is empty again. The stores are the user row, a custom fasting plan, the fasting start
 * time, the NPS active-day counter, a pinned shortcut and the stored flow in ZenletoRepository.
 * The five default fasting plans must be seeded back. Every collaborator is built by hand over
 * in-memory Room databases and the Robolectric context, so the assertions read the same stores the
 * interactor wrote.
 */
package app.user2

import android.app.Application
import android.content.Context
import android.content.pm.ShortcutManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.coroutine.state.PagedApiRepository
import app.coroutines.DefaultPlansSeeder
import app.coroutines.FastingPlansQuery
import app.enummap.UserEntityMapper
import app.fasting.usecase.ResetAndInitializeUseCase
import app.fasting4.FastingHelpers
import app.feedback.DeleteLocalNpsDataInteractor
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback.IncreaseActiveDayInteractor
import app.flow.FastingPlansChecker
import app.hydration.local.HydrationDataSource
import app.hydration2.ClearHydrationDataInteractor
import app.mapper.LiquidMapper
import app.network.api.UserApi
import app.paging.LongPrefsStore
import app.prefs.HydrationPreferences
import app.prefs2.CaloriesPreferences
import app.prefs3.FastingStartTimeStore
import app.recipe.UserRepository
import app.shortcutdata.ShortcutType
import app.shortcutdata.ShortcutsRepository
import app.shortcuts.AppShortcutManager
import app.zenleto.flow.ZenletoRepository
import fasting.entity.FastingPlanEntity
import feedback.client.FeedbackInteractorProvider
import java.lang.reflect.Proxy
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetUserDataInteractorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These builders have no allowMainThreadQueries, so the test body runs on Dispatchers.Default.
     */
    private val userDb = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).build()
    private val fastingDb = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    private val hydrationDb = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()

    // Nothing here reaches the server.
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ ->
        error("no network in this test")
    } as UserApi

    @After
    fun close() {
        userDb.close()
        fastingDb.close()
        hydrationDb.close()
    }

    @Test
    fun resetClearsUserPlansNpsShortcutsAndTheZenletoFlow() = runBlocking(Dispatchers.Default) {
        val prefs = CaloriesPreferences(context)
        val users = UserRepository(prefs, api, userDb, UserEntityMapper())
        users.saveUser(UserApiModel(
            42, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
            false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, listOf("nuts"),
        ))
        // PagedApiRepository gets the throwing API, so the default plans must be seeded from local
        // data.
        val plans = FastingPlansChecker(context, fastingDb, PagedApiRepository(api))
        // Plan id 42 is the one the later assertion expects to be gone after the reset.
        fastingDb.fastingPlanDao().insertAllOrReplace(
            listOf(FastingPlanEntity(42, 20, 4, "advanced", LocalTime.of(12, 0), LocalTime.of(16, 0), true))
        )
        val startTime = FastingStartTimeStore(context)
        // commit writes synchronously, so the start time is stored before the reset runs.
        startTime.prefs.edit().putString("pref_start_time", "2026-01-02T08:00").commit()
        val nps = FeedbackInteractorProvider(context)
        // Increasing the active day makes the counter non-zero, so reading 0 afterwards shows the
        // reset cleared it.
        nps.createInteractor(IncreaseActiveDayInteractor::class)()
        val shortcuts = AppShortcutManager(context, ShortcutsRepository(context), context.getSystemService(ShortcutManager::class.java)!!)
        // With a pinned shortcut in place, an empty dynamic list afterwards shows the reset
        // dropped it.
        shortcuts.pinShortcut(AppShortcutManager.createShortcutInfo(context, ShortcutType.SHARE_FEEDBACK))
        val zenleto = ZenletoRepository(context)
        // Any value will do; the check is only that the key is gone afterwards.
        zenleto.preferences.edit().putString("pref_zenleto_flow", "{}").commit()

        // One reset call covers the user, NPS data, hydration data, fasting plans and start time,
        // shortcuts and the stored flow in ZenletoRepository.
        ResetUserDataInteractor(
            users,
            nps.createInteractor(DeleteLocalNpsDataInteractor::class),
            ClearHydrationDataInteractor(HydrationPreferences(context), HydrationDataSource(context, hydrationDb)),
            ResetAndInitializeUseCase(startTime, fastingDb, DefaultPlansSeeder(plans, FastingHelpers()), LongPrefsStore(prefs)),
            shortcuts,
            zenleto,
        ).resetUserData()

        assertNull(users.getCurrentUser())
        // The own plan is gone; the default plans are seeded again.
        val planIds = FastingPlansQuery(plans, LiquidMapper(3)).getFastingPlans().first().map { it.id }
        assertFalse(42 in planIds)
        // Exactly the five default plans are expected, with the custom plan not among them.
        assertEquals(5, planIds.size)
        assertFalse(startTime.prefs.contains("pref_start_time"))
        // The NPS active-day counter must be back at 0 after its local data is deleted.
        assertEquals(0, nps.createInteractor(GetCurrentActiveDayFlowInteractor::class).prefManager.currentActiveDay.asFlow().first())
        assertTrue(context.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.isEmpty())
        assertFalse(zenleto.preferences.contains("pref_zenleto_flow"))
    }
}
