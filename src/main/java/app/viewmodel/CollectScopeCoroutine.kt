package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs the block in the given scope, then pauses for two seconds
internal class CollectScopeCoroutine(private val block: suspend (CoroutineScope) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope)
        // Runs only after the block completes; an exception from the block skips it.
        delay(2000)
    }
}
