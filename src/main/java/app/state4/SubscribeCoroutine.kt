/*
 * Passes the reducer and three hooks to ViewModelHelper.runEffect in field order, so onError takes
 * the place ScopeLaunchCoroutine gives its handler, and onComplete the place of its error hook.
 */
package app.state4

import kotlinx.coroutines.CoroutineScope

class SubscribeCoroutine<S : UiState, E : UiEvent>(
    private val `$context`: ViewModelHelper<S, E, *>,
    private val `$reducer`: ReducerBase<S, E>,
    private val `$handler`: (suspend (ReducerBase<S, E>, Boolean) -> Unit)?,
    private val `$onError`: suspend (ReducerBase<S, E>, CoroutineScope) -> Unit,
    private val `$onComplete`: (suspend (ReducerBase<S, E>, Exception) -> Boolean)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ViewModelHelper.runEffect(
            `$context`,
            `$reducer`,
            `$handler`,
            `$onError`,
            `$onComplete`
        )
    }
}
