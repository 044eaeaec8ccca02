package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel

/**
 * Collector for the steps-in-statistics property — writes true to the view
 * model's force-open steps property.
 */
class ProfileCollector(
    private val vm: BottomNavigationViewModel
) {
    suspend fun run() {
        // This writes true unconditionally; the steps property is not reset anywhere here.
        vm.forceOpenStepsInStatisticsPropertyInteractor.write(true)
    }
}
