package app.hydration

import app.hydration2.ZeroValueRecordsLoader
import app.preference.get
import app.preference.set
import app.prefs2.CaloriesPreferences
import utils.HiltViewModelUtils

class ZeroValuePortionsSync(
    private val getPortionsAndHistoryWithZeroValueInteractor: ZeroValueRecordsLoader,
    private val prefsManager: CaloriesPreferences,
) {

    suspend operator fun invoke() {
        // Runs at most once: later calls return early after the flag is set below.
        if (prefsManager.isCheckedHydrationDb.get()) return

        val (zeroValueDailyHydration, zeroValuePortions) =
            getPortionsAndHistoryWithZeroValueInteractor.getZeroValueRecords()
        if (zeroValueDailyHydration.isNotEmpty() || zeroValuePortions.isNotEmpty()) {
            HiltViewModelUtils.report(com.google.firebase.messaging.q_2()) {
                storeError(
                    hydration = zeroValueDailyHydration,
                    portions = zeroValuePortions,
                )
            }
        }

        // Set even when nothing was found; if loading or reporting throws, this is skipped and the
        // check runs again.
        prefsManager.isCheckedHydrationDb.set(true)
    }
}
