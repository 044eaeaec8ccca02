package debuglog

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the owner's file cleanup. */
class FileCleanupAction(private val owner: CacheCleaner) {
    /**
     * The scope is unused; cleanup runs in the calling coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CacheCleaner.cleanUp(owner)
    }
}
