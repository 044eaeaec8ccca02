package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel

/**
 * Collector for the keto meal plan property — writes true to the view
 * model's force-open keto meal plan property.
 */
class ConfigCollector(
    private val vm: BottomNavigationViewModel
) {
    suspend fun run() {
        // This always writes true; nothing here resets the property to false.
        vm.forceOpenKetoMealPlanPropertyInteractor.write(true)
    }
}
