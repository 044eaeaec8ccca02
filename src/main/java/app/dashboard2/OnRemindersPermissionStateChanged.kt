package app.dashboard2

/**
 * Event triggered when the reminders permission state changes.
 */
internal data class OnRemindersPermissionStateChanged(val state: Status) : UiEvent()
