/*
 * Runs the wrapped block on Dispatchers.IO through withContext, so the caller suspends until the
 * block finishes.
 */
package app.analytics8

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RunOnIoLambda(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, InvokeBlockLambda(block))
    }
}
