/*
 * Runs a one-time check for hydration and portion records whose value is zero, reporting any it
 * finds through BinaryCodec as an IllegalStateException. A preference flag records that the check
 * has run, so later calls return at once.
 */
package app.hydration

import app.hydration2.ZeroValueRecordsLoader
import codec.BinaryCodec
import app.prefs2.CaloriesPreferences

class ZeroValuePortionsSync(
    private val getPortionsAndHistoryWithZeroValueInteractor: ZeroValueRecordsLoader,
    private val prefsManager: CaloriesPreferences,
) {

    suspend operator fun invoke() {
        if (prefsManager.isCheckedHydrationDb.get()) return

        val (zeroValueDailyHydration, zeroValuePortions) =
            getPortionsAndHistoryWithZeroValueInteractor.getZeroValueRecords()
        // Reports when either list is non-empty. The flag below is set whether or not anything was
        // found, but only once loading and reporting have returned.
        if (zeroValueDailyHydration.isNotEmpty() || zeroValuePortions.isNotEmpty()) {
            BinaryCodec.report(
                storeError(
                    hydration = zeroValueDailyHydration,
                    portions = zeroValuePortions,
                )
            )
        }

        prefsManager.isCheckedHydrationDb.value.set(true)
    }
}

/**
 * The failure ZeroValuePortionsSync reports: the daily hydration and portion records found with a zero value.
 */
private fun storeError(hydration: List<*>, portions: List<*>): Throwable =
    IllegalStateException("Hydration records with a zero value: hydration=$hydration, portions=$portions")
