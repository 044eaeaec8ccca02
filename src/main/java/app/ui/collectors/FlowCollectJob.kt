/*
 * Takes each signal from the channel, running the same two calls per signal, until the channel is
 * closed.
 */
package app.ui.collectors

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import og.e_2

internal suspend fun FlowCollectJob(channel: Channel<Unit>) {
    channel.consumeEach {
        a2_2.b.set(false)
        e_2.m()
    }
}
