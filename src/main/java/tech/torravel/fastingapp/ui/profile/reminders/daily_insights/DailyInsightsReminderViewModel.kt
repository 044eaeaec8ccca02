package tech.torravel.fastingapp.ui.profile.reminders.daily_insights

import java.time.LocalTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.prefs2.CaloriesPreferences
import viewmodel.BaseViewModel

class DailyInsightsReminderViewModel(
    val prefsManager: CaloriesPreferences
) : BaseViewModel() {

    /**
     * Starts reading the preference on first collection and keeps it running. 09:15 is shown until
     * the stored value arrives. The stored value is seconds of the day.
     */
    val reminderTime: StateFlow<LocalTime> = prefsManager
        .dailyInsightsNotificationTime.asFlow()
        .map { time -> LocalTime.ofSecondOfDay(time) }
        .stateIn(
            scope = scope(),
            started = SharingStarted.Lazily,
            initialValue = LocalTime.of(9, 15)
        )
}
