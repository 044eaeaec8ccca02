package app.user2

/**
 * The success listener of the remote-config fetch in [SyncRemoteConfigInteractor]; the fetched
 * values are read from Firebase where they are used, so nothing is done with the result here.
 */
object RemoteConfigFetchHandler {
    fun onFetched(activated: Boolean) {
    }
}
