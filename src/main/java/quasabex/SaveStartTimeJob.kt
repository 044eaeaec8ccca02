/*
 * Stores startTime as ISO text under pref_start_time; a null startTime removes that key.
 */
package quasabex

import java.time.LocalDateTime
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

internal suspend fun saveStartTimeJob(
    service: QuasaBexBase,
    startTime: LocalDateTime?
) {
    val interactor = (service as QuasaBex).notificationHelper
    val editor = interactor.prefs.prefs.edit()
    editor.putString("pref_start_time", startTime?.toString())
    editor.apply()
}
