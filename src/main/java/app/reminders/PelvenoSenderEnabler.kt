/*
 * Sends is_pelveno_sender set to true to the remote reminders map and sets the local
 * pelvenoRemindersEnabled preference only after the save succeeds. A thrown exception is caught,
 * so the call returns false and the preference is not touched.
 */
package app.reminders

class PelvenoSenderEnabler(
    private val updateRemoteRemindersConfigInteractor: RemindersMapSaver,
    private val isPelvenoRemindersEnabledPropertyInteractor: PelvenoRemindersEnabledProperty,
) {
     suspend fun enablePelvenoSender(): Boolean {
        val result: Result<Unit> =
            runCatching {
                updateRemoteRemindersConfigInteractor
                    .saveReminders(
                        mapOf("is_pelveno_sender" to true)
                    )
            }
        result.onSuccess {
            isPelvenoRemindersEnabledPropertyInteractor
                .prefsManager
                .pelvenoRemindersEnabled
                .set(true)
        }
        return result.isSuccess
    }
}
