/*
 * Keeps the reminders screen's list of reminder settings in a state flow and changes those
 * settings. Reloading and re-arming are passed to helper functions that receive this view model.
 * Toggling a reminder writes its switch to the preferences, re-arms its alarm through the
 * scheduler, and then rebuilds the whole list from the preferences, so the state shows what was
 * actually stored. Each action runs in a coroutine started with launch.
 */
package tech.torravel.fastingapp.ui.profile.reminders

import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.reminders.PelvenoRemindersEnabledProperty
import java.time.DayOfWeek
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.notification.permission.ReminderType
import app.prefs.ext.getValue as awaitValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import app.notification.NotificationScheduler
import app.util2.UiHelpers.Companion.awaitResult
import app.reminders2.checkPelvenoPermission
import app.reminders2.fetchReminderStates

@HiltViewModel
class RemindersViewModel @Inject constructor(
    private val prefsManager: CaloriesPreferences,
    val notificationScheduler: NotificationScheduler,
    val isPelvenoRemindersEnabledPropertyInteractor: PelvenoRemindersEnabledProperty,
) : BaseViewModel() {

    /**
     * Starts empty, so the screen shows no reminders until the first load finishes and writes a
     * list here.
     */
    val _state: MutableStateFlow<List<NotificationData>> = MutableStateFlow(emptyList())
    /**
     * Read-only view of _state for the screen to collect.
     */
    val state: StateFlow<List<NotificationData>> = _state.asStateFlow()

    /**
     * Reloads every reminder's stored settings into the state (the screen calls it on each resume).
     */
    fun fetchReminders() {
        launch { fetchReminderStates(this@RemindersViewModel) }
    }

    /**
     * Re-arms the pending reminders' alarms unless the Pelveno server sends the reminders (the
     * screen calls it when its view goes away).
     */
    fun scheduleReminders() {
        launch { checkPelvenoPermission(this@RemindersViewModel) }
    }

    /**
     * Runs the store, arm and reload steps in order inside one coroutine. Because the reload comes
     * after the write, the new list already holds the new switch value. A null switch still
     * re-arms the alarm and reloads the list.
     */
    fun setReminderEnabled(type: ReminderType, isNotificationEnabled: Boolean?) {
        launch {
            notificationScheduler.setReminder(
                reminder = type,
                isNotificationEnabled = isNotificationEnabled,
            )
            // Replaces the whole list instead of patching one entry. For example, turning
            // HYDRATION off gives a new list in which HYDRATION's isEnabled is read back from the
            // preferences as false.
            _state.value = loadReminderStates()
        }
    }

    /**
     * Not in the tree under any name: written from this caller and the reminder switch order of
     * app.reminders2.SaveReminderJob. Stores the reminder's switch (null leaves it as stored),
     * then arms the reminder's alarm; its strategy checks the switch again before showing.
     */
    private suspend fun NotificationScheduler.setReminder(reminder: ReminderType, isNotificationEnabled: Boolean?) {
        // A null switch skips the write entirely. The when is used as an expression, so it must
        // cover every ReminderType, and each type maps to exactly one preference. The names do not
        // always match: LAST_HOUR maps to longFastingNotificationEnabled and FASTING_GOAL_REACHED
        // maps to goalReachedNotificationEnabled.
        isNotificationEnabled?.let {
            when (reminder) {
                ReminderType.WEIGHT -> prefsManager.weightNotificationEnabled
                ReminderType.HYDRATION -> prefsManager.hydrationNotificationEnabled
                ReminderType.STEPS -> prefsManager.stepsNotificationEnabled
                ReminderType.FASTING_START -> prefsManager.fastingStartNotificationEnabled
                ReminderType.FASTING_GOAL_REACHED -> prefsManager.goalReachedNotificationEnabled
                ReminderType.LAST_HOUR -> prefsManager.longFastingNotificationEnabled
                ReminderType.OVERFULFILLED_GOAL -> prefsManager.overfulfilledGoalNotificationEnabled
                ReminderType.ONE_HOUR_BEFORE_FAST -> prefsManager.oneHourBeforeFastNotificationEnabled
                ReminderType.DAILY_INSIGHTS -> prefsManager.dailyInsightsNotificationEnabled
            }.setValue(it)
        }
        // Finds the scheduler's notification by the reminder's key. If nothing matches, no alarm
        // is armed and no error is raised.
        findNotificationByType(reminder.key)?.let { scheduleAlarm(it) }
    }

    // Reads the stored settings of every reminder, in display order.
    suspend fun loadReminderStates(): List<NotificationData> {
        // Entries are appended in a fixed order, and that order is the order the screen shows.
        val models = mutableListOf<NotificationData>()

        ReminderType.ONE_HOUR_BEFORE_FAST.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.oneHourBeforeFastNotificationEnabled.awaitValue(),
            )
        }.also { models.add(it) }

        ReminderType.FASTING_START.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.fastingStartNotificationEnabled.awaitValue(),
            )
        }.also { models.add(it) }

        ReminderType.FASTING_GOAL_REACHED.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.goalReachedNotificationEnabled.awaitValue(),
            )
        }.also { models.add(it) }

        ReminderType.LAST_HOUR.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.longFastingNotificationEnabled.awaitValue(),
            )
        }.also { models.add(it) }

        ReminderType.OVERFULFILLED_GOAL.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.overfulfilledGoalNotificationEnabled.awaitValue(),
            )
        }.also { models.add(it) }

        // Hydration is the only reminder with a time window. It has both a start time and an end
        // time.
        ReminderType.HYDRATION.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.hydrationNotificationEnabled.awaitValue(),
                time = prefsManager.startTrackHydrationNotificationTime.awaitValue(),
                endTime = prefsManager.endTrackHydrationNotificationTime.awaitValue(),
            )
        }.also { models.add(it) }

        // Daily insights has one time of day but no day of the week.
        ReminderType.DAILY_INSIGHTS.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.dailyInsightsNotificationEnabled.awaitValue(),
                time = prefsManager.dailyInsightsNotificationTime.awaitValue(),
            )
        }.also { models.add(it) }

        // Weight is the only reminder with a day of the week. Its time and day are read with
        // awaitResult rather than awaitValue. A null day passes through the nullable cast
        // unchanged.
        ReminderType.WEIGHT.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.weightNotificationEnabled.awaitValue(),
                time = prefsManager.trackWeightNotificationTime.awaitResult(),
                dayOfWeek = prefsManager.weightInDay.awaitResult() as DayOfWeek?,
            )
        }.also { models.add(it) }

        ReminderType.STEPS.run {
            NotificationData(
                type = this,
                isEnabled = prefsManager.stepsNotificationEnabled.awaitValue(),
            )
        }.also { models.add(it) }

        // Returns a read-only copy, so the list placed in the state is separate from the mutable
        // builder.
        return models.toList()
    }
}
