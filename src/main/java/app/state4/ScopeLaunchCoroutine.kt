package app.state4

import app.user2.UserActionDispatcher
import coroutine.core.i0_2

class ScopeLaunchCoroutine(
    private val `$latest`: Boolean,
    private val `$context`: PageState,
    private val `$reducer`: ReducerBase,
    private val `$handler`: suspend (ReducerBase, i0_2) -> Unit,
    private val `$onError`: (suspend (ReducerBase, Exception) -> Boolean)?
) : suspend (i0_2) -> Unit {
    override suspend fun invoke(scope: i0_2) {
        // Only the latest mode passes a UserActionDispatcher to runEffect. Otherwise null goes in
        // that argument, and the other arguments are the same.
        if (`$latest`) {
            val d = UserActionDispatcher(`$context`, null, 9)
            PageState.runEffect(
                `$context`,
                `$reducer`,
                d,
                `$handler`,
                `$onError`
            )
        } else {
            PageState.runEffect(
                `$context`,
                `$reducer`,
                null,
                `$handler`,
                `$onError`
            )
        }
    }
}
