package app.state4

import app.database2.ChannelUtils
import coroutine.core.i0_2

class CollectCoroutine(
    private val `$latest`: Boolean,
    private val `$context`: PageState,
    private val `$action`: Action
) : suspend (i0_2) -> Unit {
    override suspend fun invoke(scope: i0_2) {
        val flow = `$context`.actions
        // With latest set, the action goes through ChannelUtils.emitLatest; otherwise it is passed
        // to the actions flow directly.
        if (`$latest`) {
            ChannelUtils.emitLatest(flow, `$action`)
        } else {
            flow.b(`$action`)
        }
    }
}
