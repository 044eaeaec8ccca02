package app.state4

import app.actions.SwitchingLambda
import coroutine.core.i0_2
import gq.i_2

class RunBlockCoroutine(
    private val `$channel`: i_2<*>,
    private val `$context`: PageState,
    private val `$block`: Function2<Any?, Any?, Any?>
) : suspend (i0_2) -> Unit {
    /**
     * Hands the block to the channel wrapped in a SwitchingLambda instead of running it here.
     */
    override suspend fun invoke(scope: i0_2) {
        `$channel`.d(
            SwitchingLambda(
                `$context`,
                19,
                `$block`
            )
        )
    }
}
