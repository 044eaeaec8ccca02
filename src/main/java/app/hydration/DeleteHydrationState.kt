package app.hydration

/** The steps of DeleteHydrationSuspend: the local delete done, then the server's. */
enum class DeleteHydrationState { Deleted, RemoteDeleted }
