package sync

/**
 * Why a purchase verification failed.
 */
enum class FailureReason {
    NO_PURCHASES,
    USER_CONFLICT,
    OTHER,
}
