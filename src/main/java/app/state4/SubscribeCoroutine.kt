package app.state4

import coroutine.core.i0_2

class SubscribeCoroutine(
    private val `$context`: PageState,
    private val `$reducer`: ReducerBase,
    private val `$handler`: (suspend (ReducerBase, Boolean) -> Unit)?,
    private val `$onError`: suspend (ReducerBase, i0_2) -> Unit,
    private val `$onComplete`: (suspend (ReducerBase, Exception) -> Boolean)?
) : suspend (i0_2) -> Unit {
    /**
     * Passes every argument to runEffect unchanged and in the order given. Nothing is caught here.
     */
    override suspend fun invoke(scope: i0_2) {
        PageState.runEffect(
            `$context`,
            `$reducer`,
            `$handler`,
            `$onError`,
            `$onComplete`
        )
    }
}
