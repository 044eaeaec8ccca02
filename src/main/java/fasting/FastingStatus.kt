package fasting

/**
 * Where the user is in the fasting cycle.
 */
enum class FastingStatus {
    EATING,
    READY_TO_FAST,
    FAST_STARTED,
    FAST_COMPLETED,
}
