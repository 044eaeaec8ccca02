/*
 * Animates owner.swipeState toward ChannelState.Closed using the spec from
 * animationSpec.current(), and suspends until animateTo returns.
 */
package app.flow.transform

import motion.animateTo

class ClosedStateAwaiter(private val owner: ClosedStateOwner) {
    suspend operator fun invoke() {
        val state = owner.swipeState
        animateTo(state, ChannelState.Closed, state.animationSpec.current())
    }
}
