package app.sync2

/**
 * The app's user as the subscriptions backend client sees it: whether one is ready, switching to
 * the user id the backend returns, and restoring that user afterwards. [SyncUserIdLoader] is the
 * app's one.
 */
abstract class SyncUserController {
    abstract suspend fun loadSyncedUserId(): String?

    /** A user is ready once a user id is stored. */
    open suspend fun isReady(): Boolean = loadSyncedUserId() != null

    abstract suspend fun updateUserId(userId: String)

    abstract suspend fun restore()
}
