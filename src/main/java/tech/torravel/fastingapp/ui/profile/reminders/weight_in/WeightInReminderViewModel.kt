package tech.torravel.fastingapp.ui.profile.reminders.weight_in

import java.time.LocalTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import app.prefs2.CaloriesPreferences
import viewmodel.BaseViewModel

class WeightInReminderViewModel(
    val prefsManager: CaloriesPreferences,
) : BaseViewModel() {

    /**
     * A null preference passes through as null rather than being converted. The null initial value
     * lets collectors skip the unset state.
     */
    val weightInFlow = prefsManager.trackWeightNotificationTime
        .asFlow()
        .transform { time -> emit(time?.let { LocalTime.ofSecondOfDay(it) }) }
        .stateIn(
            scope = scope(),
            started = SharingStarted.Lazily,
            initialValue = null
        )

}
