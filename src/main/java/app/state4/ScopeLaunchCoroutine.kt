package app.state4

import app.user2.UserActionDispatcher
import kotlinx.coroutines.CoroutineScope

class ScopeLaunchCoroutine(
    private val `$latest`: Boolean,
    private val `$context`: PageState,
    private val `$reducer`: ReducerBase,
    private val `$handler`: suspend (ReducerBase, CoroutineScope) -> Unit,
    private val `$onError`: (suspend (ReducerBase, Exception) -> Boolean)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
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
