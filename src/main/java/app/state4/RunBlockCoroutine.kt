package app.state4

import app.actions.SwitchingLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RunBlockCoroutine(
    private val `$channel`: Flow<*>,
    private val `$context`: PageState,
    private val `$block`: Function2<Any?, Any?, Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the block to the channel wrapped in a SwitchingLambda instead of running it here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        `$channel`.d(
            SwitchingLambda(
                `$context`,
                19,
                `$block`
            )
        )
    }
}
