package app.notification.strategy

/**
 * The component kind a notification's click PendingIntent starts.
 */
enum class PendingType {
    Activity,
    Broadcast,
    Service,
    ForegroundService,
}
