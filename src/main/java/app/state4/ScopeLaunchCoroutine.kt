/*
 * Hands the reducer, handler and error hook to ViewModelHelper.runEffect, adding a start hook only
 * when latest is set.
 */
package app.state4

import kotlinx.coroutines.CoroutineScope

class ScopeLaunchCoroutine<S : UiState, E : UiEvent>(
    private val `$latest`: Boolean,
    private val `$context`: ViewModelHelper<S, E, *>,
    private val `$reducer`: ReducerBase<S, E>,
    private val `$handler`: suspend (ReducerBase<S, E>, CoroutineScope) -> Unit,
    private val `$onError`: (suspend (ReducerBase<S, E>, Exception) -> Boolean)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (`$latest`) {
            // Shaped like EffectHandlerCoroutine's start hook, which that class calls with true
            // before the run and false after it; this one forwards the flag to setLoading.
            val d: suspend (ReducerBase<S, E>, Boolean) -> Unit = { reducer, isLoading ->
                with(`$context`) { reducer.setLoading(isLoading) }
            }
            ViewModelHelper.runEffect(
                `$context`,
                `$reducer`,
                d,
                `$handler`,
                `$onError`
            )
        } else {
            ViewModelHelper.runEffect(
                `$context`,
                `$reducer`,
                null,
                `$handler`,
                `$onError`
            )
        }
    }
}
