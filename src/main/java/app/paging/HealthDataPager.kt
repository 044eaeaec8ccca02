/*
 * Loads every page of the strategy picked by tracking mode, only while the flag reads true. It
 * requests page 1 with size 50, then asks for the next page until the reported total is reached.
 * Finally it clears the flag, so later calls return at once.
 */
package app.paging

import app.fasting.settings.StrategyConfig
import flags.FlagWriter

class HealthDataPager(private val factory: StrategyConfig) {

    suspend fun loadAllPages(dataType: TrackingMode, flagWriter: FlagWriter<Boolean>) {
        val isFirstPage = flagWriter.read() as Boolean
        if (!isFirstPage) return

        val strategy = when (dataType) {
            TrackingMode.FASTING    -> factory.fastingStrategy
            TrackingMode.HYDRATION  -> factory.hydrationStrategy
        }

        var currentPage = 1
        var resp = strategy.transform(currentPage, 50)

        while (resp.totalPages > currentPage) {
            currentPage++
            resp = strategy.transform(currentPage, 50)
        }

        flagWriter.write(false)
    }

}
