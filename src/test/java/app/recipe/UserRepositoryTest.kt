package app.recipe

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.enummap.UserEntityMapper
import app.network.api.UserApi
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.enummap.DailyStepsMapper
import app.user2.DailyStepGoalSource
import app.user2.GetDailyStepsInteractor2
import java.time.LocalDate
import app.user2.UnitsReader
import app.user2.UnitsSource
import kotlinx.coroutines.flow.first
import units.UnitSystem
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.DateWeightApiModel
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.jalmelio.fasting.core.data.network.PageInfo
import tech.jalmelio.fasting.core.data.network.PagedResponse

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun user(name: String) = UserApiModel(
        42, name, "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
        false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, listOf("nuts"),
    )

    @Test
    fun signInStoresTheUserAndASecondSaveUpdatesIt() = runBlocking {
        // The device sign-in answers one user; nothing else is asked of the API.
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
            if (method.name == "getUserByDevice") user("Ann") else null
        } as UserApi
        val prefs = CaloriesPreferences(context)
        val repository = UserRepository(prefs, api, db, UserEntityMapper())

        repository.signIn("nonce", "gsa")
        assertEquals("Ann", repository.getCurrentUser()?.name)
        assertEquals(42, prefs.userId.getValue())
        assertEquals(UnitSystem.from("metric"), UnitsReader(repository).getUnits())
        assertEquals(UnitSystem.from("metric"), UnitsSource(repository).getUnitsFlow().first())
        assertEquals(8000, DailyStepGoalSource(repository).getDailyStepGoal().first())
        // Reading a day's steps first adds the empty row of that day.
        assertEquals(0, GetDailyStepsInteractor2(repository, DailyStepsMapper()).getDailySteps(LocalDate.of(2026, 1, 2)).first()?.steps)

        // Same id again: the upsert updates the row instead of adding one, and weights get a daily row.
        repository.saveUser(user("Bea"), updateWeights = true)
        assertEquals("Bea", repository.getCurrentUser()?.name)
        assertEquals(listOf("nuts"), repository.getCurrentUser()?.allergies)
        db.openHelper.readableDatabase.query("SELECT COUNT(*), (SELECT weight FROM daily_weight) FROM users").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
            assertEquals(78.5f, it.getFloat(1))
        }
    }

    // An empty table pulls every weight the server holds: 730 days in pages of 500, served as the stand-in server
    // pages them (from page 1; page 0 is served as page 1).
    @Test
    fun syncStoresEveryWeightPastTheFirstPage() = runBlocking {
        val weights = (0 until 730).map { DateWeightApiModel("${LocalDate.of(2024, 1, 1).plusDays(it.toLong())}T08:00:00", 70f) }
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            if (method.name != "getWeights") return@newProxyInstance null
            val perPage = args[0] as Int
            val page = maxOf(args[1] as Int, 1)
            val items = weights.drop((page - 1) * perPage).take(perPage)
            PagedResponse(PageInfo(page, perPage, weights.size, (weights.size + perPage - 1) / perPage), items)
        } as UserApi

        UserRepository(CaloriesPreferences(context), api, db, UserEntityMapper()).syncDailyWeights()

        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM daily_weight").use {
            it.moveToFirst()
            assertEquals(730, it.getInt(0))
        }
    }
}
