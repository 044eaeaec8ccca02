/*
 * Sends is_pelveno_sender set to false to the remote reminders map. Only if that save completes
 * without throwing does it clear the local pelvenoRemindersEnabled preference. It returns true on
 * success. Any exception from the save is caught and yields false, leaving the preference
 * unchanged.
 */
package app.reminders

class PelvenoSenderDisabler(
    private val updateRemoteRemindersConfigInteractor: RemindersMapSaver,
    private val isPelvenoRemindersEnabledPropertyInteractor: PelvenoRemindersEnabledProperty,
) {
     suspend fun disablePelvenoSender(): Boolean {
        val result: Result<Unit> = runCatching {
            updateRemoteRemindersConfigInteractor
                .saveReminders(
                    mapOf(
                        "is_pelveno_sender" to false
                    )
                )
        }
        result.onSuccess {
            isPelvenoRemindersEnabledPropertyInteractor
                .prefsManager
                .pelvenoRemindersEnabled
                .set(false)
        }
        return result.isSuccess
    }
}
