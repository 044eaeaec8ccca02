/*
 * Keeps the stored pelveno reminders flag in line with the availability from the sender config,
 * then returns the stored flag.
 */
package app.reminders

import app.debug.flags.IsPelvenoRemindersSenderConfig
import app.flags.Availability
import javax.inject.Inject

class PelvenoReminderSync @Inject constructor(
    private val isPelvenoRemindersSender: IsPelvenoRemindersSenderConfig,
    private val isPelvenoRemindersEnabledPropertyInteractor: PelvenoRemindersEnabledProperty,
    private val disablePelvenoRemindersInteractor: PelvenoSenderDisabler,
    private val enablePelvenoRemindersInteractor: PelvenoSenderEnabler
){

    suspend fun syncPelvenoReminders(): Boolean {
        // A stored null never equals a Boolean, so null always triggers a change. For example,
        // stored null with availability false runs the disabler.
        if (isPelvenoRemindersEnabledPropertyInteractor.read() != (isPelvenoRemindersSender.findOption() as Availability).isAvailable()) {
            if ((isPelvenoRemindersSender.findOption() as Availability).isAvailable()) {
                enablePelvenoRemindersInteractor.enablePelvenoSender()
            } else {
                disablePelvenoRemindersInteractor.disablePelvenoSender()
            }
        }

        // The preference is read again so the result reflects whatever the enabler or disabler
        // stored, and null becomes false.
        return isPelvenoRemindersEnabledPropertyInteractor.read() ?: false
    }
}
