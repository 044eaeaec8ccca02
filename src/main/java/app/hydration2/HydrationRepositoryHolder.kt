/*
 * Wraps a HistoryRepository, exposing the constructor argument unchanged as a read-only property.
 */
package app.hydration2

import hydration.repository.HistoryRepository

class HydrationRepositoryHolder(repository: HistoryRepository) {

    val repository: HistoryRepository = repository

}
