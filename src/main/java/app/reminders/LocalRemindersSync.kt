/*
 * Pulls the reminders config from the repository and, when one is returned, hands it to
 * syncReminders. A null config ends the call without changes.
 */
package app.reminders

class LocalRemindersSync(
    private val getRemoteRemindersConfigInteractor: RemindersRepositoryHolder,
    private val updateLocalRemindersConfigInteractor: FastingRemindersSync,
) {
    suspend fun syncLocalConfig(): Unit {
        getRemoteRemindersConfigInteractor
            .remindersRepository
            .getRemindersConfig()
            ?.let {
                updateLocalRemindersConfigInteractor
                    .syncReminders(it)
            }
    }
}
