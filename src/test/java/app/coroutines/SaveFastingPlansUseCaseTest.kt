/*
 * Checks that SaveFastingPlansUseCase sends fastings with their local times converted to UTC and
 * with the key of the fasting's plan. A reflective proxy implements UserApi and collects each
 * addFastings body. FastingPlansChecker reads plans from an in-memory Room database. The default
 * zone is pinned to Europe/Berlin for the test and restored afterwards.
 */
package app.coroutines

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.coroutine.state.PagedApiRepository
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.network.api.UserApi
import fasting.Fasting
import fasting.entity.FastingPlanEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import tech.torravel.fastingapp.data.network.model.FastingApiModel
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.TimeZone

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveFastingPlansUseCaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The database lives in memory, so each test instance starts with no plans; close after each
     * test releases it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    private val sent = mutableListOf<Any?>()

    // Only addFastings is reached; the proxy records its body and answers Unit.
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
        if (method.name == "addFastings") sent.add(args[0])
        Unit
    } as UserApi

    @After
    fun close() = db.close()

    @Test
    fun fastingsAreSentWithUtcDatesAndPlanKey() = runBlocking {
        val zone = TimeZone.getDefault()
        // Berlin is UTC+1 in January, so 20:00 and 12:00 local time become 19:00 and 11:00 UTC in
        // the sent model.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val repository = FastingPlansChecker(context, db, PagedApiRepository(api))
            db.fastingPlanDao().insertAllOrReplace(
                listOf(FastingPlanEntity(3, 16, 8, "advanced", LocalTime.of(12, 0), LocalTime.of(20, 0), true))
            )
            // Plan id 3 points at the 16:8 plan stored above, which the expected key plan_16_8
            // names.
            val fasting = Fasting("f-1", LocalDateTime.of(2026, 1, 10, 20, 0), LocalDateTime.of(2026, 1, 11, 12, 0), 57_600_000L, 3, "", false)

            SaveFastingPlansUseCase(repository, GetAllFastingPlansInteractor(repository, LiquidMapper(3))).saveFastingPlans(listOf(fasting))

            assertEquals(
                listOf(listOf(FastingApiModel("f-1", "2026-01-10 19:00:00", "2026-01-11 11:00:00", null, "plan_16_8"))),
                sent
            )
        } finally {
            // Restoring the zone in finally keeps the change from leaking into later tests, even
            // when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
