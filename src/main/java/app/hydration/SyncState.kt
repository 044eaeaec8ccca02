package app.hydration

/**
 * Where a saved drink stands: stored on the device (SavedState), then sent to the server
 * (UploadedState), as PersistDailyHydrationSuspend emits them.
 */
abstract class SyncState
