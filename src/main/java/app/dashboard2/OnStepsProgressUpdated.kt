package app.dashboard2

/**
 * PedometerEvent that wraps a PermissionEvent, such as DataState, as the new state.
 */
data class OnStepsProgressUpdated(
    val newState: PermissionEvent,
) : PedometerEvent()
