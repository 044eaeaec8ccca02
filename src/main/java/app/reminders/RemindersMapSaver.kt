/*
 * Saves a reminders map through the repository's data source, passing a new HashMap copy of the
 * given map.
 */
package app.reminders

import repository.RemindersRepository

class RemindersMapSaver(
    val remindersRepository: RemindersRepository
) {
    suspend fun saveReminders(
        remindersMap: Map<String, *>
    ) {
        remindersRepository.dataSource.updateReminders(
            HashMap(remindersMap)
        )
    }
}
