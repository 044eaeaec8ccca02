package app.hydration2

import app.pedometer.util.DATE_TIME_FORMATTER
import app.pedometer.util.toUtc
import common.HiltViewModelUtils
import hydration.model.DailyHistory
import hydration.repository.HistoryRepository
import tech.torravel.fastingapp.data.network.model.HydrationApiModel

class SyncHydrationInteractor(
    private val repository: HistoryRepository
) {
    suspend operator fun invoke(histories: List<DailyHistory>) {
        // An empty list returns early, so no request is sent.
        if (histories.isEmpty()) return

        repository.fetcher.apiService.addHydration(
            histories.map {
                HydrationApiModel(
                    id = it.id,
                    volume = it.volumeMl,
                    liquidFamily = it.liquidFamily.apiKey,
                    liquidType = it.liquidType.apiKey,
                    date = DATE_TIME_FORMATTER.format(HiltViewModelUtils.getDateTime(it).toUtc()),
                )
            }
        )
    }

    /**
     * An entry is kept only when both ml and oz are above zero.
     */
    fun filterPositiveEntries(uploadHistory: List<DailyHistory>): List<DailyHistory> {
        return uploadHistory.filter {
            it.volumeMl > 0f && it.volumeOz > 0f
        }
    }
}
