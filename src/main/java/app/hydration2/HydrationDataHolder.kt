package app.hydration2

import hydration.repository.HistoryRepository

/**
 * Holds the history repository; its one member deletes a logged drink on the server.
 */
class HydrationDataHolder(
    private val repository: HistoryRepository
) {
    suspend operator fun invoke(id: String) = repository.pageFetcher.apiService.deleteHydration(id)
}
