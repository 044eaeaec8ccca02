package app.state4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CollectCoroutine<F : Effect>(
    private val `$latest`: Boolean,
    private val `$context`: ViewModelHelper<*, *, F>,
    private val `$action`: F
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = `$context`.actions
        // With latest set, the action waits until the screen collects the actions flow; otherwise it
        // is passed to the flow directly, and nobody gets it while nothing collects.
        if (`$latest`) {
            flow.subscriptionCount.first { it > 0 }
            flow.emit(`$action`)
        } else {
            flow.emit(`$action`)
        }
    }
}
