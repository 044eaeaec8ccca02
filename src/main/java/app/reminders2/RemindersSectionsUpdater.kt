package app.reminders2

import app.notification.permission.ReminderType
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import lazylayout.ReminderCheckedListener
import tech.torravel.fastingapp.ui.profile.reminders.RemindersFragment
import app.pedometer.util.formatTime

/**
 * Only sections whose type is in the list are touched; others keep their previous switch, subtitle
 * and listeners.
 */
fun updateSections(fragment: RemindersFragment, notifications: List<NotificationData>) {
    notifications.forEach { notification ->
        val reminderSectionView = when(notification.type) {
            ReminderType.WEIGHT -> fragment.binding.itemWeightIn
            ReminderType.HYDRATION -> fragment.binding.itemHydration
            ReminderType.DAILY_INSIGHTS -> fragment.binding.itemDailyInsights
            ReminderType.ONE_HOUR_BEFORE_FAST -> fragment.binding.itemOneHourBeforeFast
            ReminderType.FASTING_START -> fragment.binding.itemFastingStart
            ReminderType.FASTING_GOAL_REACHED -> fragment.binding.itemGoalReached
            ReminderType.LAST_HOUR -> fragment.binding.itemLastHour
            ReminderType.OVERFULFILLED_GOAL -> fragment.binding.itemLongFasting
            ReminderType.STEPS -> fragment.binding.itemSteps
        }
        reminderSectionView.switchChecked = notification.isEnabled

        val timeString = when (notification.type) {
            ReminderType.WEIGHT,
            ReminderType.DAILY_INSIGHTS -> notification.time?.let { formatTime(LocalTime.ofSecondOfDay(it), fragment.requireContext()).uppercase() }
            // Hydration shows a start to end range, for example 28800 and 79200 give 08:00 to
            // 22:00.
            ReminderType.HYDRATION -> "${notification.time?.let { formatTime(LocalTime.ofSecondOfDay(it), fragment.requireContext()) }} - ${notification.endTime?.let { formatTime(LocalTime.ofSecondOfDay(it), fragment.requireContext()) }}".uppercase()
            else -> null
        }

        val dayOfWeekString = when (notification.type) {
            // The day name follows the device locale, for example MONDAY becomes Monday in
            // English.
            ReminderType.WEIGHT -> notification.dayOfWeek?.getDisplayName(TextStyle.FULL, Locale.getDefault())
            else -> null
        }

        // Weight-in reminders show "<time>, <weekly>, <day>" when a day of week is set
        val subtitle = when {
            dayOfWeekString != null -> "$timeString, ${fragment.getString(R.string.weekly)}, $dayOfWeekString"
            else -> timeString
        }

        reminderSectionView.subTitle = subtitle
        // Replaced on every state update, so the listener always holds the latest notification.
        reminderSectionView.setOnCheckedChangeListener(ReminderCheckedListener(fragment, notification, reminderSectionView, 7))

        // Only these three types open a detail screen; the indices must match
        // RemindersClickListener.
        when (notification.type) {
            ReminderType.WEIGHT -> {
                reminderSectionView.setOnClickListener(RemindersClickListener(fragment, 2))
            }
            ReminderType.HYDRATION -> {
                reminderSectionView.setOnClickListener(RemindersClickListener(fragment, 3))
            }
            ReminderType.DAILY_INSIGHTS -> {
                reminderSectionView.setOnClickListener(RemindersClickListener(fragment, 4))
            }
            else -> {
                // Do nothing
            }
        }
    }
}
