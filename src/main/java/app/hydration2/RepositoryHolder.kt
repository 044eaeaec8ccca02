/*
 * Carries one HistoryRepository, exposed through the read-only property repository.
 */
package app.hydration2

import hydration.repository.HistoryRepository

class RepositoryHolder (
    val repository: HistoryRepository,
)
