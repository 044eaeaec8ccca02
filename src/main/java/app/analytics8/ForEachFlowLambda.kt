/*
 * Actor body that runs the queued suspend blocks one at a time, in arrival order, until its
 * channel closes.
 */
package app.analytics8

import kotlinx.coroutines.channels.ActorScope

class ForEachFlowLambda : suspend (ActorScope<suspend () -> Unit>) -> Unit {
    override suspend operator fun invoke(scope: ActorScope<suspend () -> Unit>) {
        // Runs each received block in turn
        for (func in scope.channel) {
            func()
        }
    }
}
