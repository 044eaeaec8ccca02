/*
 * Uploads drink entries to the server in a single addHydration call. Each entry becomes an API
 * model holding its id, its millilitre volume, its family and type API keys, and its date and time
 * converted to UTC and formatted.
 */
package app.hydration2

import app.pedometer.util.DATE_TIME_FORMATTER
import app.pedometer.util.toUtc
import hydration.model.DailyHistory
import hydration.repository.HistoryRepository
import java.time.LocalDateTime
import tech.torravel.fastingapp.data.network.model.HydrationApiModel

class SyncHydrationInteractor(
    private val repository: HistoryRepository
) {
    suspend operator fun invoke(histories: List<DailyHistory>) {
        // An empty list returns before any network call is made.
        if (histories.isEmpty()) return

        repository.pageFetcher.apiService.addHydration(
            histories.map {
                HydrationApiModel(
                    id = it.entryId,
                    volumeMl = it.totalVolumeMl,
                    family = it.liquidCategory.apiKey,
                    type = it.liquidTypeCategory.apiKey,
                    createdAt = DATE_TIME_FORMATTER.format(LocalDateTime.of(it.date, it.time).toUtc()),
                )
            }
        )
    }

    fun filterPositiveEntries(uploadHistory: List<DailyHistory>): List<DailyHistory> {
        return uploadHistory.filter {
            // Keeps only entries that are positive in both units; invoke does not apply this
            // filter.
            it.totalVolumeMl > 0f && it.totalVolumeOz > 0f
        }
    }
}
