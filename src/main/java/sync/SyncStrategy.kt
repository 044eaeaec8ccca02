package sync

/**
 * Not in the tree under any name: written from its callers. MigrateDataWorker runs the strategy its input names, and
 * the fasting and hydration synchronizers (app.sync5) are the strategies: sync sends what is not yet synchronized.
 */
interface SyncStrategy {
    suspend fun sync()
}
