package app.triggers

import app.prefs2.CaloriesPreferences
import app.ui.bindings.pull
import app.ui.bindings.push
import app.pedometer.util.today
import app.util2.applyChange
import app.util2.collectInto

class ResetTriggerBlocksUseCase(private val prefsManager: CaloriesPreferences, private val deleteAllTriggerBlocksInteractor: InsightsSourceBinder) {
    // Runs at most once per day: counts the new active day and clears the day's triggers
    suspend operator fun invoke(): Boolean {
        val lastActiveDayStr = prefsManager.lastActiveDay.collectInto()

        // A null value means no day was stored yet. Otherwise this relies on later days comparing
        // greater than earlier ones.
        if (lastActiveDayStr == null || lastActiveDayStr < today()) {
            val currentDays = prefsManager.countActiveDays.pull()
            prefsManager.countActiveDays.push(currentDays + 1)
            prefsManager.showedToday.push(false)
            // The day is stored after the counter increment. If the call stops before this line,
            // the next call increments again.
            prefsManager.lastActiveDay.applyChange(today())
            prefsManager.triggers.applyChange(emptyList())
            deleteAllTriggerBlocksInteractor.invoke()
            // True only when a new day was processed.
            return true
        }
        return false
    }
}
