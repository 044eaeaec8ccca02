package app.hydration2

import history.HistoryRepository

/**
 * Holds one history repository and adds no behaviour of its own.
 */
class HistoryRepositoryHolder2(
    val historyRepository: HistoryRepository,
)
