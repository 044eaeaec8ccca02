package app.state4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RunBlockCoroutine<T, F : Effect>(
    private val `$channel`: Flow<T>,
    private val `$context`: ViewModelHelper<*, *, F>,
    private val `$block`: suspend (T) -> F
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each value of the channel goes through the block, and the effect it returns is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        `$channel`.collect { value ->
            `$context`.sendEffect(`$block`(value))
        }
    }
}
