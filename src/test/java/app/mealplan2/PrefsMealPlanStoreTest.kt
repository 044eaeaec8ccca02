package app.mealplan2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.meal.MealPlanConfig
import app.prefs2.CaloriesPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsMealPlanStoreTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The stored config reaches the profile flow (SuspendTransform kind 24) only with every field set.
    @Test
    fun profileFlowPassesOnlyACompleteConfig() = runBlocking {
        val store = PrefsMealPlanStore(CaloriesPreferences(context))
        val complete = MealPlanConfig(1, 2, 3, "Plan", "service", LocalDate.of(2026, 12, 15))

        store.write(complete.copy(title = null))
        assertNull(store.getProfileFlow().first())

        store.write(complete)
        assertEquals(complete, store.getProfileFlow().first())
        assertEquals(complete, store.read())
    }
}
