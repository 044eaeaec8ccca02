package app.debugmenu.prefs

import app.ui3.PrefFlowData
import java.util.function.Predicate
import kotlinx.coroutines.channels.Channel

/**
 * Predicate that matches registry entries whose channel equals [channel].
 * Used to identify and remove specific listener channels during cleanup.
 */
class ChannelMatcher(
    private val channel: Channel<*>,
    private val kind: Int
) : Predicate<PrefFlowData> {
    // Every kind uses the same matcher
    override fun test(o: PrefFlowData): Boolean {
        // Kind only selects a branch. Every branch compares the same way, so any int, negative
        // included, gives the same result.
        return when (kind) {
            0 -> matches(o)
            1 -> matches(o)
            2 -> matches(o)
            3 -> matches(o)
            4 -> matches(o)
            5 -> matches(o)
            6 -> matches(o)
            else -> matches(o)
        }
    }

    fun matches(data: PrefFlowData): Boolean {
        return when {
            // Matches on the channel an entry holds, so one matcher removes every entry registered
            // with that channel.
            kind == 0 -> data.channel == channel
            kind == 1 -> data.channel == channel
            kind == 2 -> data.channel == channel
            kind == 3 -> data.channel == channel
            kind == 4 -> data.channel == channel
            kind == 5 -> data.channel == channel
            kind == 6 -> data.channel == channel
            else -> data.channel == channel
        }
    }
}
