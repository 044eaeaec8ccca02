package app.hydration2

import history.HistoryRepository

/**
 * Exposes the history repository exactly as it was passed in.
 */
class HydrationRepositoryHolder(repository: HistoryRepository) {

    val repository: HistoryRepository = repository

}
