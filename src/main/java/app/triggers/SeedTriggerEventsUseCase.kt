package app.triggers

import app.entity.TriggerEntity
import app.prefs2.CaloriesPreferences
import app.recipe.TriggersRepository
import app.prefs.ext.getValue
import app.prefs.ext.setValue

class SeedTriggerEventsUseCase(
    private val prefsManager: CaloriesPreferences,
    private val triggersRepository: TriggersRepository
) {
    // Seeds the default trigger events only while no trigger version has been stored yet
    suspend operator fun invoke() {
        // batchVersion is 1 only when the saved version is 0. For example, saved 0 gives 1 and
        // seeds, while saved 1 gives 2 and returns.
        val savedVersion = prefsManager.triggerVersion.getValue()
        val batchVersion = savedVersion + 1
        if (batchVersion != 1) return

        // The second argument matches the LV comments, from 1 to 3, and every event starts with a
        // third argument of 0.
        val events = listOf(
            TriggerEntity("liquid_logged-regularWater", 1, 0),
            TriggerEntity("liquid_logged-sparklingWater", 1, 0),
            TriggerEntity("liquid_logged-coconutWater", 1, 0),
            TriggerEntity("hydration_goal_reached_2x", 1, 0),

            // LV2
            TriggerEntity("liquid_logged-blackCoffee", 2, 0),
            TriggerEntity("liquid_logged-decafCoffee", 2, 0),
            TriggerEntity("liquid_logged-cappuccinoCoffee", 2, 0),
            TriggerEntity("liquid_logged-latteCoffee", 2, 0),
            TriggerEntity("liquid_logged-blackTea", 2, 0),
            TriggerEntity("liquid_logged-greenTea", 2, 0),
            TriggerEntity("liquid_logged-herbalTea", 2, 0),

            // LV3
            TriggerEntity("liquid_logged-matchaTea", 3, 0),

            // LV1
            TriggerEntity("liquid_logged-freshJuice", 1, 0),
            TriggerEntity("liquid_logged-packagedJuice", 1, 0),

            // LV3
            TriggerEntity("liquid_logged-zeroCaloriesSoftDrinks", 3, 0),
            // LV1
            TriggerEntity("liquid_logged-regularSoftDrinks", 1, 0),

            // LV2
            TriggerEntity("liquid_logged-wholeMilk", 2, 0),

            // LV1
            TriggerEntity("liquid_logged-lowFatMilk", 1, 0),

            // LV3
            TriggerEntity("liquid_logged-organicMilk", 3, 0),

            // LV2
            TriggerEntity("liquid_logged-lactoseFree", 2, 0),
            TriggerEntity("liquid_logged-rawMilk", 2, 0),

            // LV2
            TriggerEntity("liquid_logged-cocktailAlcohol", 2, 0),
            // LV1
            TriggerEntity("liquid_logged-beerAlcohol", 1, 0),
            TriggerEntity("liquid_logged-wineAlcohol", 1, 0),
            TriggerEntity("liquid_logged-liquorAlcohol", 1, 0),

            TriggerEntity("first_fasting_start", 1, 0),
            TriggerEntity("first_weight_logged", 1, 0),
            TriggerEntity("first_completed_fasting", 1, 0),
            TriggerEntity("first_body_status_check", 1, 0)
        )

        // Insertion runs before the version is stored. If the insert throws, the version stays 0
        // and the next call seeds again. If it stops between these steps, the events are inserted
        // twice.
        triggersRepository.insertTriggers(events)
        // Always true here, given the early return above.
        if (batchVersion == 1) {
            prefsManager.triggerVersion.setValue(1)
        }
    }
}
