/*
 * Wraps a HistoryRepository in a public property for injection elsewhere.
 */
package app.hydration2

import hydration.repository.HistoryRepository

class HistoryRepositoryHolder(
    val historyRepository: HistoryRepository
)
