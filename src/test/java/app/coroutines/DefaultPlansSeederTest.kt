package app.coroutines

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.fasting.model.ExperienceLevel
import app.fasting4.FastingHelpers
import app.mapper.LiquidMapper
import fasting.FastingPlan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import java.time.LocalTime
import app.flow.offlineFastingPlans

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPlansSeederTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    private val repository = offlineFastingPlans(context, db)

    @After
    fun close() = db.close()

    @Test
    fun defaultPlansAreSeededOnceWithTheSixteenHourPlanSelected() = runBlocking {
        val seeder = DefaultPlansSeeder(repository, FastingHelpers())
        val eatingStart = LocalTime.of(11, 0)
        seeder.seedDefaultPlans(eatingStart.toNanoOfDay())
        seeder.seedDefaultPlans(eatingStart.toNanoOfDay())

        // The asset's plans, mapped by the hub (level by ordinal, 16:8 selected), eating from the given start.
        val plans = FastingPlansQuery(repository, LiquidMapper(3)).getFastingPlans().first()
        assertEquals(5, plans.size)
        assertEquals(
            FastingPlan(3, 16, 8, ExperienceLevel.INTERMEDIATE, LocalTime.of(11, 0), LocalTime.of(19, 0), true),
            plans.single { it.isSelected }
        )
    }
}
