package app.analytics8

import coroutine.core.f2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RunOnIoLambda(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the block finishes, and its exceptions reach the caller.
        withContext(f2_2.e, InvokeBlockLambda(block))
    }
}
