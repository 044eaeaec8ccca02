/*
 * Holds a history repository and declares no other members.
 */
package app.hydration2

import hydration.repository.HistoryRepository

class HydrationLocalSource(
    private val repository: HistoryRepository
)
