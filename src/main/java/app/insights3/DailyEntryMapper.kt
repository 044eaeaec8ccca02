/*
 * Turns each list of DailyHistory entries sent to it into a list of Hydration records and emits
 * that list to the wrapped upstream collector. Every entry is stamped with the fixed date and unit
 * system given at construction.
 */
package app.insights3

import app.fasting.events.Hydration
import app.sync4.DateUtils
import hydration.model.DailyHistory
import units.UnitSystem
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class DailyEntryMapper(
    private val upstream: FlowCollector<List<Hydration>>,
    private val date: LocalDate,
    private val hydrationUseCases: HydrationUseCases,
    private val zoneProvider: UnitSystem,
) : FlowCollector<List<DailyHistory>> {

    override suspend fun emit(items: List<DailyHistory>) {
        upstream.emit(
            items.map { entry ->
                val timestamp = date.atTime(entry.time)
                // This lookup runs once per entry, keyed by the entry's liquid type category. Its
                // hydration fraction feeds hydrationPercent.
                val liquidType =
                    hydrationUseCases.getLiquidTypeByTypeCategoryInteractor(entry.liquidTypeCategory.apiKey)

                // Worked percent: a fraction of 0.85 gives 85. toInt truncates, so 0.857 gives 85,
                // not 86.
                Hydration(
                    id = entry.entryId.hashCode(),
                    hydrationId = entry.entryId,
                    liquidCategory = entry.liquidCategory,
                    liquidTypeCategory = entry.liquidTypeCategory,
                    totalVolumeOz = entry.totalVolumeOz,
                    totalVolumeMl = entry.totalVolumeMl,
                    hydrationVolumeOz = entry.hydrationVolumeOz,
                    hydrationVolumeMl = entry.hydrationVolumeMl,
                    // ratio is stored as a fraction, shown as a percentage
                    hydrationPercent = (liquidType.hydration.times(100f)).toInt(),
                    caloriesAmount = entry.caloriesBurned,
                    isSynchronized = entry.isSynchronized,
                    units = zoneProvider,
                    timestamp = DateUtils.localDateTimeToEpochMillis(timestamp),
                )
            }
        )
    }
}
