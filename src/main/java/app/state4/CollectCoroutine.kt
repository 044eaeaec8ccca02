package app.state4

import app.database2.ChannelUtils
import kotlinx.coroutines.CoroutineScope

class CollectCoroutine<F : Effect>(
    private val `$latest`: Boolean,
    private val `$context`: ViewModelHelper<*, *, F>,
    private val `$action`: F
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = `$context`.actions
        // With latest set, the action goes through ChannelUtils.emitLatest; otherwise it is passed
        // to the actions flow directly.
        if (`$latest`) {
            ChannelUtils.emitLatest(flow, `$action`)
        } else {
            flow.emit(`$action`)
        }
    }
}
