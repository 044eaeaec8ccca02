package app.flow.transform

import app.meal.MealPlanConfig
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class Flow2Test {

    // Kind 24 (the stored meal plan config): only a config with every field set reaches downstream.
    @Test
    fun mealPlanConfigPassesOnlyWhenComplete() = runBlocking {
        val complete = MealPlanConfig(1, 2, 3, "Plan", "service", LocalDate.of(2026, 12, 15))
        val noTitle = complete.copy(title = null)

        val emitted = Flow2(flowOf(complete, noTitle, null), 24).toList()

        assertEquals(listOf(complete, null, null), emitted)
    }
}
