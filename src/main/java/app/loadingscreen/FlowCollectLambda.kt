package app.loadingscreen

import app.loadingscreen.a4_2

/**
 * Runs [block] with a producer built from the received scope and [channel].
 */
class FlowCollectLambda(
    val channel: fq.u_2,
    val block: suspend (Any?) -> Any?,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val producer = a4_2(scope, channel)
        block(producer)
    }
}
