package app.restore

/**
 * How purchases are sent to the subscriptions backend: under the current user, or under the user
 * the backend named in an earlier conflict.
 */
enum class RestoreMode {
    USE_CURRENT_USER,
    RESTORE_OLD_USER,
}
