package app.state4

import kotlinx.coroutines.CoroutineScope

class SubscribeCoroutine(
    private val `$context`: PageState,
    private val `$reducer`: ReducerBase,
    private val `$handler`: (suspend (ReducerBase, Boolean) -> Unit)?,
    private val `$onError`: suspend (ReducerBase, CoroutineScope) -> Unit,
    private val `$onComplete`: (suspend (ReducerBase, Exception) -> Boolean)?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes every argument to runEffect unchanged and in the order given. Nothing is caught here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PageState.runEffect(
            `$context`,
            `$reducer`,
            `$handler`,
            `$onError`,
            `$onComplete`
        )
    }
}
