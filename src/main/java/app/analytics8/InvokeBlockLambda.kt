/*
 * Adapts a no-argument suspend block to a scope-taking form by ignoring the scope.
 */
package app.analytics8

import kotlinx.coroutines.CoroutineScope

class InvokeBlockLambda(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
