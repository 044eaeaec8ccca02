package app.feedback

import java.time.LocalDate

class IncreaseActiveDayInteractor(val prefManager: NpsPreferences) {
    /** Counts today as an active day, once per calendar day. */
    suspend operator fun invoke() {
        val today = LocalDate.now().toEpochDay()
        if (prefManager.lastActiveDay.get() == today) return
        prefManager.lastActiveDay.value.set(today)
        prefManager.currentActiveDay.value.set(prefManager.currentActiveDay.get() + 1)
    }
}
