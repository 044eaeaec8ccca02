package app.notification2

import app.notification.strategy.BaseAction

/**
 * Holds the reminders registered with the scheduler.
 */
class NotificationsProvider(val notifications: List<BaseAction>)
