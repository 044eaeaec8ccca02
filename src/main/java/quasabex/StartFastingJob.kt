/*
 * Saves the current local time as the fast's start under pref_start_time, then reads the first
 * fasting state.
 */
package quasabex

import java.time.LocalDateTime
import kotlinx.coroutines.flow.firstOrNull
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

internal suspend fun startFastingJob(service: QuasaBexBase) {
    val startTime = LocalDateTime.now()
    val interactor = (service as QuasaBex).notificationHelper
    val editor = interactor.prefs.prefs.edit()
    editor.putString("pref_start_time", startTime.toString())
    // apply writes to disk asynchronously; the in-memory value changes at once.
    editor.apply()

    val fasting = service.notificationLazy.value.value.firstOrNull() ?: return
}
