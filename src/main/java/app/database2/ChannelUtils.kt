package app.database2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

object ChannelUtils {

    /**
     * Waits until the flow has a collector, so the value is not dropped, then emits it.
     */
    suspend fun <T> emitLatest(flow: MutableSharedFlow<T>, value: T) {
        flow.subscriptionCount.first { it > 0 }
        flow.emit(value)
    }
}
