/*
 * Exposes the hydration reminder's start, end and interval preferences as LocalTime state flows,
 * each converted from stored seconds of the day. They start eagerly in the view model's scope and
 * hold 08:00, 22:00 and 02:00 until the stored values arrive.
 */
package tech.torravel.fastingapp.ui.profile.reminders.hydration

import java.time.LocalTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.prefs2.CaloriesPreferences
import viewmodel.BaseViewModel

class HydrationReminderViewModel(
    val prefsManager: CaloriesPreferences,
) : BaseViewModel() {

    val morningTime = prefsManager.startTrackHydrationNotificationTime
        .asFlow()
        .map { time -> LocalTime.ofSecondOfDay(time) }
        .stateIn(scope(), SharingStarted.Eagerly, LocalTime.of(8, 0))

    val eveningTime = prefsManager.endTrackHydrationNotificationTime
        .asFlow()
        .map { time -> LocalTime.ofSecondOfDay(time) }
        .stateIn(scope(), SharingStarted.Eagerly, LocalTime.of(22, 0))

    val nightTime = prefsManager.intervalTrackHydrationNotificationTime
        .asFlow()
        .map { time -> LocalTime.ofSecondOfDay(time) }
        .stateIn(scope(), SharingStarted.Eagerly, LocalTime.of(2, 0))

    /**
     * Any non-zero minute gives ".5". For example, 01:30 becomes "1.5" and 02:00 becomes "2.0".
     */
    fun formatNightTime() = nightTime.value.hour.toString() + "." + if (nightTime.value.minute == 0) "0" else "5"

}
