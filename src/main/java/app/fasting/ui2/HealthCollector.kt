package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel

/**
 * Collector for the recipes property — writes true to the view model's
 * force-open recipes property.
 */
class HealthCollector(
    private val vm: BottomNavigationViewModel
) {
    suspend fun run() {
        // This only ever writes true; run never clears the recipes property.
        vm.forceOpenRecipesPropertyInteractor.write(true)
    }
}
